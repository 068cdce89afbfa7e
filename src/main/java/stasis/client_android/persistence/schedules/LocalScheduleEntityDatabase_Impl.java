/*
 * Opens and holds one Room database for local schedules, stored in local_schedules.db. getInstance
 * builds it on the first call, and dao hands out one cached DAO for that database. On open, the
 * delegate creates the local_schedules table and Room's master table, then records the schema
 * identity hash. It then starts invalidation tracking, so queries observing local_schedules run
 * again after writes.
 */
package stasis.client_android.persistence.schedules;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;

import kotlin.jvm.JvmClassMappingKt;

import unnamed.DatabaseDaoTask;
import unnamed.LocalScheduleDaoImpl;

/**
 * Room database of the local_schedules table (the code Room's annotation processor would generate, written
 * by hand). One instance is shared by the whole app.
 */
public final class LocalScheduleEntityDatabase_Impl extends RoomDatabase {
    /**
     * Volatile, so the double-checked locking in getInstance only sees a fully built database.
     */
    private static volatile LocalScheduleEntityDatabase_Impl instance;

    private volatile LocalScheduleDaoImpl dao;

    public static LocalScheduleEntityDatabase_Impl getInstance(Context context) {
        LocalScheduleEntityDatabase_Impl current = instance;
        if (current == null) {
            synchronized (LocalScheduleEntityDatabase_Impl.class) {
                // Read again under the lock, since another thread may have built the database
                // between the unlocked check and here.
                current = instance;
                if (current == null) {
                    // The application context keeps the database from holding on to the caller's
                    // activity or service.
                    current = new RoomDatabase.Builder<>(JvmClassMappingKt.getKotlinClass(LocalScheduleEntityDatabase_Impl.class), "local_schedules.db", LocalScheduleEntityDatabase_Impl::new, context.getApplicationContext()).build();
                    instance = current;
                }
            }
        }
        return current;
    }

    public LocalScheduleDaoImpl dao() {
        LocalScheduleDaoImpl current = dao;
        if (current == null) {
            synchronized (this) {
                current = dao;
                if (current == null) {
                    // Built at most once per database instance, under this instance's lock, and
                    // then cached in the volatile field.
                    current = (LocalScheduleDaoImpl) new DatabaseDaoTask(18, this).execute();
                    dao = current;
                }
            }
        }
        return current;
    }

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        // Version 1, with the same identity hash that createAllTables writes to room_master_table;
        // Room accepts an opened file only when the stored hash matches this one.
        return new RoomOpenDelegate(1, "e0283512cfd3fe4cec472e14eccce628", "e0283512cfd3fe4cec472e14eccce628") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `local_schedules` (`id` TEXT NOT NULL, `info` TEXT NOT NULL, `start` TEXT NOT NULL, `interval` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e0283512cfd3fe4cec472e14eccce628')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // room_master_table stays in place; createAllTables overwrites its hash row with
                // INSERT OR REPLACE.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `local_schedules`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Without this, the tracker never starts watching local_schedules, and observers
                // would miss writes.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                // Any existing schema is accepted as it is; no columns are checked.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks only the local_schedules table, with no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "local_schedules");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "local_schedules");
    }
}
