package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Inserts a rule on a database connection through the DAO's insert adapter and returns the new row
 * id (run by Room for ListenerHolder, the rules DAO). (Moved out of the merged MultiActionHandler,
 * case 24.)
 */
public final class RuleInsert implements Function1 {
    public final ListenerHolder target;
    public final AnnotatedEntry payload;

    public RuleInsert(ListenerHolder target, AnnotatedEntry payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        ListenerHolder holder = (ListenerHolder) target;
        AnnotatedEntry entry = (AnnotatedEntry) payload;
        SQLiteConnection database = (SQLiteConnection) argument;
        database.getClass();
        return holder.insertAdapter.insertAndReturnId(database, entry);
    }
}
