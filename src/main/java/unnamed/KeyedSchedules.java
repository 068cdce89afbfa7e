package unnamed;

import java.util.List;
import java.util.UUID;

import stasis.client_android.lib.model.server.schedules.Schedule;

/**
 * One row of the schedules screen: a schedule id, the schedule with that id (null when no known
 * schedule has it) and the active schedules (AssignmentItem) assigned to it.
 */
public final class KeyedSchedules {
    public final UUID key;
    public final Schedule schedule;
    public final List assignments;

    public KeyedSchedules(UUID key, Schedule schedule, List assignments) {
        this.key = key;
        this.schedule = schedule;
        this.assignments = assignments;
    }
}
