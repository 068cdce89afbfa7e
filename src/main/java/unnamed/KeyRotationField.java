package unnamed;

import java.util.UUID;

/**
 * Assignment that runs the key rotation of the schedule with the given id.
 */
public final class KeyRotationField extends AssignmentField {
    public final UUID scheduleId;

    public KeyRotationField(UUID scheduleId) {
        this.scheduleId = scheduleId;
    }

    @Override
    public final UUID getScheduleId() {
        return scheduleId;
    }
}
