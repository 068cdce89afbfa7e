package unnamed;

import java.util.UUID;

/**
 * One row of the active_schedules table: a schedule put to use, with the type of its assignment
 * and that assignment's own data (may be null). An id of 0 lets the database choose it on insert.
 */
public final class ActiveScheduleEntity {
    public final long id;
    public final UUID schedule;
    public final String type;
    public final String data;

    public ActiveScheduleEntity(long id, UUID schedule, String type, String data) {
        this.id = id;
        this.schedule = schedule;
        this.type = type;
        this.data = data;
    }
}
