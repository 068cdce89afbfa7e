/*
 * Value type for an assignment field that names one schedule by UUID; equality, hash and text form
 * all derive from that id alone.
 */
package unnamed;

import java.util.UUID;

public final class ScheduleValidation extends AssignmentField {

    public final UUID scheduleId;

    public ScheduleValidation(UUID scheduleId) {
        super();
        this.scheduleId = scheduleId;
    }

    @Override
    public final UUID getScheduleId() {
        return scheduleId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof ScheduleValidation)) return false;
        return Objects2.equal(scheduleId, ((ScheduleValidation) other).scheduleId);
    }

    @Override
    public final int hashCode() {
        // A null scheduleId throws NullPointerException here, so the id must be non-null for
        // hashing.
        return scheduleId.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.concat("Validation(schedule=", scheduleId, ")");
    }
}
