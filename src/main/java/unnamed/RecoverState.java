package unnamed;

import java.time.LocalDate;
import java.time.LocalTime;

/**
 * What the recover screen holds of the user's choices: the date and the time of day of the point
 * in time the latest entry is recovered as of (both now until picked).
 */
public final class RecoverState {
    public LocalDate date;
    public LocalTime time;
}
