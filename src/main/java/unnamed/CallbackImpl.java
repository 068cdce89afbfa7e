/*
 * Lets Room insert rows into three tables through one adapter class. createQuery gives the INSERT
 * statement for the kind, and bind fills its placeholders from an entity of the matching type. The
 * kind fixed at construction must agree with the entities passed, or the cast in bind throws
 * ClassCastException. Values that may be null go through bindText and bindLong, which bind SQL
 * NULL for them.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Room insert adapters of the rule and schedule tables, chosen by kind: 0 for active_schedules
 * (ActiveScheduleEntity), 1 for local_schedules (ScheduleRecord), 2 for rules (AnnotatedEntry).
 * A row that is already there (same id) is replaced; an id of 0 for the tables with generated
 * ids lets the database choose one.
 */
public final class CallbackImpl extends EntityInsertAdapter<Object> {
    public final int kind;
    public final Object dao;

    public CallbackImpl(int kind, Object dao) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `active_schedules` (`id`,`schedule`,`type`,`data`) VALUES (nullif(?, 0),?,?,?)";
            case 1:
                // Unlike the other two tables, local_schedules takes its id as given, the UUID
                // text from TypeConverters, with no nullif.
                return "INSERT OR REPLACE INTO `local_schedules` (`id`,`info`,`start`,`interval`,`created`) VALUES (?,?,?,?,?)";
            // Any kind other than 0 or 1 selects the rules table, both here and in bind.
            default:
                return "INSERT OR REPLACE INTO `rules` (`id`,`operation`,`directory`,`pattern`,`definition`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0: {
                ActiveScheduleEntity row = (ActiveScheduleEntity) entity;
                // Placeholders are numbered from 1 in the column order of the query above, so
                // these indices must change together with any column list.
                statement.bindLong(1, row.id);
                bindText(statement, 2, TypeConverters.fromUuid(row.schedule));
                // type, info, directory and pattern are bound directly and must therefore be
                // non-null; converted values may be null and go through the helpers.
                statement.bindText(3, row.type);
                bindText(statement, 4, row.data);
                break;
            }
            case 1: {
                ScheduleRecord row = (ScheduleRecord) entity;
                bindText(statement, 1, TypeConverters.fromUuid(row.id));
                statement.bindText(2, row.info);
                bindText(statement, 3, TypeConverters.fromLocalDateTime(row.start));
                // The helper takes a Long, so a null converted duration becomes SQL NULL instead
                // of failing when unboxed.
                bindLong(statement, 4, TypeConverters.fromDuration(row.interval));
                bindLong(statement, 5, TypeConverters.fromInstant(row.created));
                break;
            }
            default: {
                AnnotatedEntry row = (AnnotatedEntry) entity;
                statement.bindLong(1, row.id);
                bindText(statement, 2, TypeConverters.fromOperation(row.operation));
                statement.bindText(3, row.directory);
                statement.bindText(4, row.pattern);
                bindText(statement, 5, TypeConverters.fromUuid(row.definition));
                break;
            }
        }
    }

    /**
     * Binds NULL for a null string, because a null must not reach bindText.
     */
    private static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    private static void bindLong(SQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
