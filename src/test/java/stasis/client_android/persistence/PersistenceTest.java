/*
 * Writes rows into the Room databases for rules, local schedules and active schedules through the
 * generated DAOs, reads them back with raw SQL, and for active schedules also checks what
 * SchedulerService publishes. Every database call goes through offMain and DBUtil.performBlocking,
 * with the read-only and transaction flags set for a write or a read. Two of the tests first call
 * NewDevice.databases so cached database instances are closed and reopened before they count rows
 * or ids.
 */
package stasis.client_android.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferredKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stasis.client_android.persistence.rules.RuleEntityDatabase_Impl;
import stasis.client_android.persistence.schedules.ActiveScheduleEntityDatabase_Impl;
import stasis.client_android.persistence.schedules.LocalScheduleEntityDatabase_Impl;
import stasis.client_android.scheduling.SchedulerService;
import unnamed.ActiveScheduleDaoImpl;
import unnamed.ActiveScheduleEntity;
import unnamed.ActiveScheduleReader;
import unnamed.AnnotatedEntry;
import unnamed.AssignmentItem;
import unnamed.BackupField;
import unnamed.ExclusionLoader;
import unnamed.ExpirationField;
import unnamed.LocalScheduleDaoImpl;
import unnamed.RuleDaoImpl;
import unnamed.RulesOperation;
import unnamed.RulesViewModel;
import unnamed.ScheduleConversions;
import unnamed.ScheduleGroups;
import unnamed.ScheduleRecord;
import unnamed.StorageExclusions;
import unnamed.TypeConverters;

/** Rules and schedules kept in the Room databases, and the scheduler service's view of them. */
@RunWith(RobolectricTestRunner.class)
public class PersistenceTest {
    /**
     * Runs the work on a fresh single-thread executor and blocks for its result; a failure comes
     * back wrapped in an ExecutionException.
     */
    private static <T> T offMain(Callable<T> work) throws Exception {
        // Room refuses blocking queries on the main thread.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void storesReadsAndClearsRules() throws Exception {
        NewDevice.databases();
        Application app = RuntimeEnvironment.getApplication();
        RuleDaoImpl dao = RuleEntityDatabase_Impl.getInstance(app).dao();
        UUID definition = UUID.randomUUID();
        // false, true: a writing call inside a transaction; the insert returns the new row id.
        long id = offMain(() -> (Long) DBUtil.performBlocking(dao.source, false, true, connection ->
                dao.insertAdapter.insertAndReturnId(connection, new AnnotatedEntry(0L, ExclusionLoader.INSTANCE, "/storage/emulated/0", "**/.cache", definition))));
        // The same default rules are added again after the test's own row, so they get ids above
        // it.
        for (Object rule : StorageExclusions.exclusionRules) {
            offMain(() -> DBUtil.performBlocking(dao.source, false, true, connection -> dao.insertAdapter.insertAndReturnId(connection, rule)));
        }
        // true, false: a read-only call without a transaction.
        List<String> rows = offMain(() -> DBUtil.performBlocking(dao.source, true, false, connection -> {
            List<String> result = new ArrayList<>();
            try (SQLiteStatement statement = connection.prepare("SELECT * FROM rules ORDER BY id")) {
                while (statement.step()) {
                    // Columns by position: 0 the id, 1 the operation turned back into its object
                    // and shown by class name, 3 the stored text, 4 the definition, printed as
                    // null when empty.
                    result.add(statement.getLong(0) + " " + TypeConverters.toOperation(statement.getText(1)).getClass().getSimpleName()
                            + " " + statement.getText(3) + " " + (statement.isNull(4) ? null : statement.getText(4)));
                }
            }
            return result;
        }));
        // Ids 1 to 3 hold rows already in the table when the test's row is added, matching the
        // three rules re-added after it; with id 4 the ids read 1 to 7 in order.
        assertEquals(Arrays.asList(
                "1 EmptyLoader ** null", "2 ExclusionLoader {Android,Android/**} null", "3 ExclusionLoader **/.thumbnails null",
                id + " ExclusionLoader **/.cache " + definition,
                (id + 1) + " EmptyLoader ** null",
                (id + 2) + " ExclusionLoader {Android,Android/**} null",
                (id + 3) + " ExclusionLoader **/.thumbnails null"), rows);

        // RulesOperation, given the model, an unset deferred and 1, is run to completion on a
        // coroutine; afterwards the rules table must have no rows.
        RulesViewModel model = new RulesViewModel(app);
        offMain(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new RulesOperation(model, CompletableDeferredKt.CompletableDeferred(null), null, 1)));
        long left = offMain(() -> (Long) DBUtil.performBlocking(dao.source, true, false, connection -> {
            try (SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM rules")) {
                statement.step();
                return statement.getLong(0);
            }
        }));
        assertEquals(0L, left);
    }

    @Test
    public void storesLocalSchedules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalScheduleDaoImpl dao = LocalScheduleEntityDatabase_Impl.getInstance(app).dao();
        // Start is a local date-time, interval a duration and created an instant, each stored
        // through TypeConverters.
        ScheduleRecord record = new ScheduleRecord(UUID.randomUUID(), "nightly", LocalDateTime.of(2020, 1, 2, 3, 4, 5), Duration.ofHours(24), Instant.ofEpochMilli(1000));
        offMain(() -> DBUtil.performBlocking(dao.database, false, true, connection -> {
            dao.writer.insert(connection, record);
            return null;
        }));
        String row = offMain(() -> DBUtil.performBlocking(dao.database, true, false, connection -> {
            try (SQLiteStatement statement = connection.prepare("SELECT id, info, start, interval, created FROM local_schedules")) {
                statement.step();
                // Start comes back from text, interval and created from numbers; the expected line
                // shows Duration.ofHours(24) as PT24H and Instant.ofEpochMilli(1000) as
                // 1970-01-01T00:00:01Z.
                return statement.getText(0) + " " + statement.getText(1) + " " + TypeConverters.toLocalDateTime(statement.getText(2))
                        + " " + TypeConverters.toDuration(statement.getLong(3)) + " " + TypeConverters.toInstant(statement.getLong(4));
            }
        }));
        assertEquals(record.id + " nightly 2020-01-02T03:04:05 PT24H 1970-01-01T00:00:01Z", row);
    }

    @Test
    public void schedulerServiceShowsActiveSchedules() throws Exception {
        NewDevice.databases();
        Application app = RuntimeEnvironment.getApplication();
        ActiveScheduleDaoImpl dao = ActiveScheduleEntityDatabase_Impl.getInstance(app).dao();
        UUID schedule = UUID.randomUUID();
        UUID definition = UUID.randomUUID();
        offMain(() -> DBUtil.performBlocking(dao.database, false, true, connection -> {
            // An expiration entry with id 0 and no further data, then a backup assignment
            // converted to its entity form, both in one transaction.
            dao.insertAdapter.insert(connection, new ActiveScheduleEntity(0L, schedule, "expiration", null));
            dao.insertAdapter.insert(connection, ScheduleConversions.fromModel(
                    new AssignmentItem(0L, new BackupField(schedule, definition, Arrays.asList(Paths.get("/a"), Paths.get("/b"))))));
            return null;
        }));
        // Both rows are read back before the service starts, so a failure here points at storage
        // rather than at the service.
        List stored = offMain(() -> (List) DBUtil.performBlocking(dao.database, true, false, new ActiveScheduleReader(dao, 0)));
        assertEquals(2, stored.size());

        SchedulerService service = Robolectric.buildService(SchedulerService.class).create().get();
        List<Object> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner and records each value the service publishes.
        service.schedules.observeForever(seen::add);
        // Polls for at most 50 rounds of 20 ms, idling the main looper each time so posted values
        // reach the observer; if none arrives, the get below fails with an index error.
        for (int i = 0; i < 50 && seen.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last value is the newest state of the schedules.
        List items = ((ScheduleGroups) seen.get(seen.size() - 1)).assignments;
        assertEquals(2, items.size());
        AssignmentItem first = (AssignmentItem) items.get(0);
        AssignmentItem second = (AssignmentItem) items.get(1);
        // Assignments come out in id order, so the expiration row inserted first comes first and
        // the backup row second.
        assertTrue(first.id < second.id);
        assertTrue(first.assignment instanceof ExpirationField);
        assertEquals(schedule, first.assignment.getScheduleId());
        BackupField backup = (BackupField) second.assignment;
        assertEquals(definition, backup.definition);
        // The backup's definition and entity paths survive the conversion to the entity and back.
        assertEquals(Arrays.asList(Paths.get("/a"), Paths.get("/b")), backup.entities);
    }
}
