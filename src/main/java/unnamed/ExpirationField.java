package unnamed;

import java.util.UUID;

/**
 * Assignment that runs the expiration of the schedule with the given id.
 */
public final class ExpirationField extends AssignmentField {
    public final UUID scheduleId;

    public ExpirationField(UUID scheduleId) {
        this.scheduleId = scheduleId;
    }

    @Override
    public final UUID getScheduleId() {
        return scheduleId;
    }
}
