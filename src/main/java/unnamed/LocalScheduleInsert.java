/*
 * Prepares one statement on the connection Room passes in, has the DAO's writer bind the record's
 * five column values, runs it once, and closes the statement whether the step succeeds or throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Inserts or replaces a local schedule on a database connection (run by Room for
 * LocalScheduleDaoImpl). (Moved out of the merged MultiActionHandler, case 14.)
 */
public final class LocalScheduleInsert implements Function1 {
    public final LocalScheduleDaoImpl target;
    public final ScheduleRecord payload;

    public LocalScheduleInsert(LocalScheduleDaoImpl target, ScheduleRecord payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        LocalScheduleDaoImpl holder = (LocalScheduleDaoImpl) target;
        ScheduleRecord record = (ScheduleRecord) payload;
        SQLiteConnection database = (SQLiteConnection) argument;
        database.getClass();
        CallbackImpl writer = holder.writer;
        // With INSERT OR REPLACE, a record whose id already exists replaces that row instead of
        // failing on a conflict.
        SQLiteStatement statement = database.prepare("INSERT OR REPLACE INTO `local_schedules` (`id`,`info`,`start`,`interval`,`created`) VALUES (?,?,?,?,?)");
        try {
            writer.bind(statement, record);
            statement.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // The statement is closed before the caught error propagates, and the error is
                // passed along to the close.
                CoroutineUtil.closeFinally(statement, e);
            }
        }
        // On success the statement is closed with no cause.
        CoroutineUtil.closeFinally(statement, null);
        return Unit.INSTANCE;
    }
}
