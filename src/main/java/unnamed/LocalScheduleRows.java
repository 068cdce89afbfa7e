/*
 * Reads every row of local_schedules into a list of ScheduleRecord, run as a function on the
 * connection it receives. Column positions are looked up by name once. Each step then converts id
 * and start from text and interval and created from integers with TypeConverters, throwing
 * IllegalStateException when any of them is null. The statement is closed in finally, whether the
 * loop finishes or throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

/**
 * Loads every row of local_schedules into ScheduleRecord objects (the query of LocalScheduleDaoImpl
 * that Room runs on a connection).
 */
public final class LocalScheduleRows implements Function1 {
    public final LocalScheduleDaoImpl dao;

    public LocalScheduleRows(LocalScheduleDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object invoke(Object argument) {
        SQLiteConnection connection = (SQLiteConnection) argument;
        SQLiteStatement statement = connection.prepare("SELECT * FROM local_schedules");
        try {
            // Looking up indexes by name keeps each read correct whatever order SELECT * returns
            // the columns in.
            int idIndex = CoroutineUtil.columnIndexOf(statement, "id");
            int infoIndex = CoroutineUtil.columnIndexOf(statement, "info");
            int startIndex = CoroutineUtil.columnIndexOf(statement, "start");
            int intervalIndex = CoroutineUtil.columnIndexOf(statement, "interval");
            int createdIndex = CoroutineUtil.columnIndexOf(statement, "created");
            ArrayList<ScheduleRecord> records = new ArrayList<>();
            // step returns false after the last row, so an empty table yields an empty list, never
            // null.
            while (statement.step()) {
                UUID id = TypeConverters.toUuid(statement.isNull(idIndex) ? null : statement.getText(idIndex));
                if (id == null) {
                    // A null id, or text that toUuid turns into null, aborts the whole load; no
                    // partial list is returned, and the finally block still closes the statement.
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                // info is read directly, with no null test and no converter, unlike the other four
                // columns.
                String info = statement.getText(infoIndex);
                LocalDateTime start = TypeConverters.toLocalDateTime(statement.isNull(startIndex) ? null : statement.getText(startIndex));
                if (start == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                }
                // interval and created are read as integers with getLong, while id and start are
                // read as text.
                Duration interval = TypeConverters.toDuration(statement.isNull(intervalIndex) ? null : statement.getLong(intervalIndex));
                if (interval == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Duration', but it was NULL.");
                }
                Instant created = TypeConverters.toInstant(statement.isNull(createdIndex) ? null : statement.getLong(createdIndex));
                if (created == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                records.add(new ScheduleRecord(id, info, start, interval, created));
            }
            // Rows keep the order the query returns them in; the query has no ORDER BY, so a
            // caller that needs a fixed order must sort the list.
            return records;
        } finally {
            statement.close();
        }
    }
}
