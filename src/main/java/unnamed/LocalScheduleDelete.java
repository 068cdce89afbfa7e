/*
 * Deletes the local_schedules row whose id matches the stored UUID, run as a function on the
 * database connection it receives as its argument. It prepares the DELETE statement, binds the id
 * as text, steps once and closes the statement in finally, then returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Deletes a local schedule by its id on a database connection (run by Room for
 * LocalScheduleDaoImpl). (Moved out of the merged MultiActionHandler, case 13.)
 */
public final class LocalScheduleDelete implements Function1 {
    public final LocalScheduleDaoImpl target;
    public final UUID payload;

    public LocalScheduleDelete(LocalScheduleDaoImpl target, UUID payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        LocalScheduleDaoImpl holder = (LocalScheduleDaoImpl) target;
        UUID uuid = (UUID) payload;
        SQLiteConnection database = (SQLiteConnection) argument;
        database.getClass();
        // Ids are stored as text (LocalScheduleRows reads them with getText), so the UUID is bound
        // in its toString form.
        SQLiteStatement statement = database.prepare("DELETE FROM local_schedules WHERE id == ?");
        try {
            TypeConverters queries = holder.queries;
            String id;
            if (uuid != null) {
                id = uuid.toString();
            } else {
                id = null;
            }
            // A null UUID binds SQL NULL, and `id == NULL` is never true in SQL, so in that case
            // no row is deleted.
            if (id == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, id);
            }
            statement.step();
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
