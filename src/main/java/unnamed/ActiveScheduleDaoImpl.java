package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

/**
 * Room DAO of the active_schedules table: the database its queries run on and the adapter that
 * inserts its rows.
 */
public final class ActiveScheduleDaoImpl {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public ActiveScheduleDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CallbackImpl(0, this);
    }
}
