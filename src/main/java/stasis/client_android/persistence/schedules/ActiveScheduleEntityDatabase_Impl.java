/*
 * Opens the active schedules SQLite database through Room and hands out its DAO. getInstance
 * builds one process-wide database on its first call, and dao() creates one DAO per database, both
 * with double-checked locking. The open delegate creates active_schedules and Room's identity
 * table. Unlike the rules database, onCreate inserts nothing, so a new file starts empty. Changes
 * are tracked for active_schedules alone.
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
import unnamed.ActiveScheduleDaoImpl;

/**
 * Room database of the active_schedules table (the code Room's annotation processor would generate, written
 * by hand). One instance is shared by the whole app.
 */
public final class ActiveScheduleEntityDatabase_Impl extends RoomDatabase {
    /**
     * The field is volatile so that a thread reading it outside the lock still sees a fully built
     * database.
     */
    private static volatile ActiveScheduleEntityDatabase_Impl instance;

    private volatile ActiveScheduleDaoImpl dao;

    /**
     * The second read inside the lock stops two threads that both saw null from building two
     * databases. The application context keeps the database from holding on to an Activity.
     */
    public static ActiveScheduleEntityDatabase_Impl getInstance(Context context) {
        ActiveScheduleEntityDatabase_Impl current = instance;
        if (current == null) {
            synchronized (ActiveScheduleEntityDatabase_Impl.class) {
                current = instance;
                if (current == null) {
                    current = new RoomDatabase.Builder<>(JvmClassMappingKt.getKotlinClass(ActiveScheduleEntityDatabase_Impl.class), "active_schedules.db", ActiveScheduleEntityDatabase_Impl::new, context.getApplicationContext()).build();
                    instance = current;
                }
            }
        }
        return current;
    }

    /**
     * Locks on this database, so each database gets a single DAO. The result of DatabaseDaoTask is
     * cast to ActiveScheduleDaoImpl.
     */
    public ActiveScheduleDaoImpl dao() {
        ActiveScheduleDaoImpl current = dao;
        if (current == null) {
            synchronized (this) {
                current = dao;
                if (current == null) {
                    current = (ActiveScheduleDaoImpl) new DatabaseDaoTask(0, this).execute();
                    dao = current;
                }
            }
        }
        return current;
    }

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        // The schema version is 1. The identity hash here is the one stored in room_master_table
        // below, and Room compares the two when it opens an existing file.
        return new RoomOpenDelegate(1, "bbcb38c69cb4632d0f185a3b1fb6ae60", "bbcb38c69cb4632d0f185a3b1fb6ae60") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // schedule and type are required and data may be null. AUTOINCREMENT keeps SQLite
                // from reusing the id of a deleted row.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `active_schedules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schedule` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bbcb38c69cb4632d0f185a3b1fb6ae60')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `active_schedules`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Starts change tracking on this connection so that observers of active_schedules
                // are told when it changes.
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
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "active_schedules");
    }

    @Override
    public void clearAllTables() {
        // Deletes every row of active_schedules; false tells Room there are no foreign key checks
        // to defer.
        performClear(false, "active_schedules");
    }
}
