package unnamed;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the local_schedules table: the database its queries run on, the converters of its
 * column values and the adapter that writes its rows.
 */
public final class LocalScheduleDaoImpl {
    public final RoomDatabase database;
    public final TypeConverters queries;
    public final CallbackImpl writer;

    public LocalScheduleDaoImpl(RoomDatabase database) {
        this.database = database;
        this.queries = new TypeConverters();
        this.writer = new CallbackImpl(1, this);
    }
}
