package unnamed;

import java.util.List;

/**
 * What the scheduler service holds for the schedules screen: the active schedules
 * (AssignmentItem), and the schedules known to it, the new (local) ones and the existing ones.
 */
public final class ScheduleGroups {
    public final List assignments;
    public final List newSchedules;
    public final List existingSchedules;

    public ScheduleGroups(List assignments, List newSchedules, List existingSchedules) {
        this.assignments = assignments;
        this.newSchedules = newSchedules;
        this.existingSchedules = existingSchedules;
    }
}
