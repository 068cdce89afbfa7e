/*
 * Opens the rules SQLite database through Room and hands out its DAO. getInstance builds one
 * process-wide database on its first call, and dao() creates one DAO per database, both with
 * double-checked locking. The open delegate creates the rules table and Room's identity table.
 * When the file is first created, it fills rules with the entries of
 * StorageExclusions.exclusionRules through that DAO. The invalidation tracker watches only the
 * rules table.
 */
package stasis.client_android.persistence.rules;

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
import unnamed.RuleDaoImpl;
import unnamed.StorageExclusions;

/**
 * Room database of the rules table (the code Room's annotation processor would generate, written
 * by hand). One instance is shared by the whole app; it is created with the default rules.
 */
public final class RuleEntityDatabase_Impl extends RoomDatabase {
    /**
     * The field is volatile so that a thread reading it outside the lock still sees a fully built
     * database.
     */
    private static volatile RuleEntityDatabase_Impl instance;

    private volatile RuleDaoImpl dao;

    /**
     * The unlocked read keeps later calls cheap, and the second read inside the lock stops two
     * threads that both saw null from building two databases. The application context is passed so
     * that the database does not keep an Activity alive.
     */
    public static RuleEntityDatabase_Impl getInstance(Context context) {
        RuleEntityDatabase_Impl current = instance;
        if (current == null) {
            synchronized (RuleEntityDatabase_Impl.class) {
                current = instance;
                if (current == null) {
                    current = new RoomDatabase.Builder<>(JvmClassMappingKt.getKotlinClass(RuleEntityDatabase_Impl.class), "rules.db", RuleEntityDatabase_Impl::new, context.getApplicationContext()).build();
                    instance = current;
                }
            }
        }
        return current;
    }

    /**
     * Follows the same pattern as getInstance, but locks on this database, so each database gets a
     * single DAO. The result of DatabaseDaoTask is cast to RuleDaoImpl.
     */
    public RuleDaoImpl dao() {
        RuleDaoImpl current = dao;
        if (current == null) {
            synchronized (this) {
                current = dao;
                if (current == null) {
                    current = (RuleDaoImpl) new DatabaseDaoTask(23, this).execute();
                    dao = current;
                }
            }
        }
        return current;
    }

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        // The schema version is 1. The identity hash given here is the one written into
        // room_master_table below, and Room compares the two when it opens an existing file.
        return new RoomOpenDelegate(1, "b6897919b7cf0e57df28b569d9af9ec1", "b6897919b7cf0e57df28b569d9af9ec1") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `operation` TEXT NOT NULL, `directory` TEXT NOT NULL, `pattern` TEXT NOT NULL, `definition` TEXT)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6897919b7cf0e57df28b569d9af9ec1')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rules`");
            }

            /** A new device starts with the default rules. */
            @Override
            public void onCreate(SQLiteConnection connection) {
                // Room runs onCreate only for a newly created file, after createAllTables. Each
                // rule is inserted on the connection being opened, and dao() may create the DAO
                // during this open.
                for (Object rule : StorageExclusions.exclusionRules) {
                    dao().insertAdapter.insert(connection, rule);
                }
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Starts change tracking on this connection so that observers of rules are told
                // when it changes.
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
        // The two empty maps mean there are no shadow tables and no views; only rules is tracked.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "rules");
    }

    @Override
    public void clearAllTables() {
        // Deletes every row of rules; false tells Room there are no foreign key checks to defer
        // while clearing.
        performClear(false, "rules");
    }
}
