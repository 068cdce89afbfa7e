/*
 * Thin Closeable wrapper around one SQLiteDatabase, where each instance method forwards directly
 * to the wrapped database and so behaves and throws as the database does. Two shared lazy values
 * are created with the PUBLICATION mode and separate initializers.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;

public final class SQLiteDatabaseWrapper implements Closeable {

    public static final LazyValue lazyReadOnly =
            CallbackBase.lazy(
                    LazyMode.PUBLICATION,
                    new IndexedInitializer(14));
    public static final LazyValue lazyWritable =
            CallbackBase.lazy(
                    LazyMode.PUBLICATION,
                    new IndexedInitializer(15));

    /**
     * A shared empty array for queries that take no bind arguments.
     */
    public static final String[] EMPTY_ARGS = new String[0];

    public final SQLiteDatabase database;

    public SQLiteDatabaseWrapper(
            final SQLiteDatabase database) {
        this.database = database;
    }

    public final void beginTransaction() {
        // Each beginTransaction needs a matching endTransaction on the same thread, and these
        // calls pass straight through.
        database.beginTransaction();
    }

    @Override
    public final void close() {
        // After close, isOpen reports false.
        database.close();
    }

    public final boolean isOpen() {
        return database.isOpen();
    }

    public final void endTransaction() {
        database.endTransaction();
    }

    public final void execSQL(final String query) {
        database.execSQL(query);
    }

    public final boolean inTransaction() {
        return database.inTransaction();
    }
}
