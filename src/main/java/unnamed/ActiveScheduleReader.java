/*
 * Runs SELECT * FROM active_schedules on the SQLiteConnection passed to invoke and turns every
 * result row into an ActiveScheduleEntity, returning them as a list. Column positions are looked
 * up by name once per call, then the statement is stepped row by row. The statement is closed in a
 * finally block, so it is released whether mapping finishes or throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

/**
 * Loads every row of active_schedules into ActiveScheduleEntity objects.
 */
public final class ActiveScheduleReader implements Function1 {
    /**
     * Chooses the switch branch in invoke; 0 and every other value run the same query and the same
     * row mapping.
     */
    public final int kind;
    public final ActiveScheduleDaoImpl database;

    public ActiveScheduleReader(ActiveScheduleDaoImpl database, int i) {
        this.kind = i;
        this.database = database;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches return the same result for the same connection, so the value of kind does
        // not change what is read.
        switch (this.kind) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement cursor = connection.prepare("SELECT * FROM active_schedules");
                try {
                    // Indices are resolved by column name before stepping, so the loop reads by
                    // position regardless of the table's column order.
                    int idIndex = CoroutineUtil.columnIndexOf(cursor, "id");
                    int scheduleIndex = CoroutineUtil.columnIndexOf(cursor, "schedule");
                    int typeIndex = CoroutineUtil.columnIndexOf(cursor, "type");
                    int dataIndex = CoroutineUtil.columnIndexOf(cursor, "data");
                    ArrayList arrayList = new ArrayList();
                    while (cursor.step()) {
                        long id = cursor.getLong(idIndex);
                        // A SQL NULL schedule becomes a null string before conversion; if toUuid
                        // then gives null, the whole read throws IllegalStateException and no
                        // partial list is returned.
                        String schedule = cursor.isNull(scheduleIndex) ? null : cursor.getText(scheduleIndex);
                        UUID uuid = TypeConverters.toUuid(schedule);
                        if (uuid == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        // type is read without a null check, while data keeps SQL NULL as a Java
                        // null in the entity.
                        String type = cursor.getText(typeIndex);
                        String data = cursor.isNull(dataIndex) ? null : cursor.getText(dataIndex);
                        arrayList.add(new ActiveScheduleEntity(id, uuid, type, data));
                    }
                    // Rows come back in the order the statement yields them; an empty table gives
                    // an empty list.
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // Any kind other than 0 lands here and repeats the case 0 read exactly.
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement cursor = connection.prepare("SELECT * FROM active_schedules");
                try {
                    int idIndex = CoroutineUtil.columnIndexOf(cursor, "id");
                    int scheduleIndex = CoroutineUtil.columnIndexOf(cursor, "schedule");
                    int typeIndex = CoroutineUtil.columnIndexOf(cursor, "type");
                    int dataIndex = CoroutineUtil.columnIndexOf(cursor, "data");
                    ArrayList arrayList = new ArrayList();
                    while (cursor.step()) {
                        long id = cursor.getLong(idIndex);
                        String schedule = cursor.isNull(scheduleIndex) ? null : cursor.getText(scheduleIndex);
                        UUID uuid = TypeConverters.toUuid(schedule);
                        if (uuid == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        String type = cursor.getText(typeIndex);
                        String data = cursor.isNull(dataIndex) ? null : cursor.getText(dataIndex);
                        arrayList.add(new ActiveScheduleEntity(id, uuid, type, data));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
