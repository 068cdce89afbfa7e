package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Inserts a rule on a database connection through the DAO's insert adapter and returns the new row
 * id (run by Room for RuleDaoImpl, the rules DAO). (Moved out of the merged MultiActionHandler,
 * case 24.)
 */
public final class RuleInsert implements Function1 {
    public final RuleDaoImpl target;
    public final AnnotatedEntry payload;

    public RuleInsert(RuleDaoImpl target, AnnotatedEntry payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        RuleDaoImpl holder = (RuleDaoImpl) target;
        AnnotatedEntry entry = (AnnotatedEntry) payload;
        SQLiteConnection database = (SQLiteConnection) argument;
        database.getClass();
        return holder.insertAdapter.insertAndReturnId(database, entry);
    }
}
