package unnamed;

import java.util.UUID;

/**
 * What an active schedule does when it fires: a backup (BackupField), an expiration
 * (ExpirationField), a validation (ScheduleValidation) or a key rotation (KeyRotationField), each
 * for the schedule with the given id.
 */
public abstract class AssignmentField {
    public abstract UUID getScheduleId();
}
