package unnamed;

import java.time.LocalTime;

/**
 * What the recover screen holds of the user's choices: the time of day of the point in time to
 * recover to (null until one is picked).
 */
public final class RecoverState {
    public LocalTime time;
}
