package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Inserts an active schedule row on a database connection through the DAO's insert adapter and
 * returns the new row id (run by Room for ActiveScheduleDaoImpl). (Moved out of the merged
 * MultiActionHandler, case 0.)
 */
public final class ActiveScheduleInsert implements Function1 {
    public final ActiveScheduleDaoImpl target;
    public final ActiveScheduleEntity payload;

    public ActiveScheduleInsert(ActiveScheduleDaoImpl target, ActiveScheduleEntity payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        ActiveScheduleDaoImpl dao = (ActiveScheduleDaoImpl) target;
        ActiveScheduleEntity row = (ActiveScheduleEntity) payload;
        SQLiteConnection database = (SQLiteConnection) argument;
        // getClass() on a null reference throws NullPointerException, so these calls act
        // as non-null checks throughout.
        database.getClass();
        return dao.insertAdapter.insertAndReturnId(database, row);
    }
}
