package unnamed;

import java.util.List;
import java.util.UUID;

/**
 * Assignment that backs up a dataset definition on a schedule; entities lists the paths to back up
 * (all of them when empty).
 */
public final class BackupField extends AssignmentField {
    public final UUID scheduleId;
    public final UUID definition;
    public final List entities;

    public BackupField(UUID scheduleId, UUID definition, List entities) {
        this.scheduleId = scheduleId;
        this.definition = definition;
        this.entities = entities;
    }

    @Override
    public final UUID getScheduleId() {
        return scheduleId;
    }
}
