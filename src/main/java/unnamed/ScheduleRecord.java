package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.UUID;

/**
 * One row of the local_schedules table: a schedule kept on this device only.
 */
public final class ScheduleRecord {
    public final UUID id;
    public final String info;
    public final LocalDateTime start;
    public final Duration interval;
    public final Instant created;

    public ScheduleRecord(UUID id, String info, LocalDateTime start, Duration interval, Instant created) {
        this.id = id;
        this.info = info;
        this.start = start;
        this.interval = interval;
        this.created = created;
    }
}
