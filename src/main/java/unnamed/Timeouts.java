/*
 * Holds fixed durations and three boolean flags as static constants, all set once in the static
 * initializer.
 */
package unnamed;

import java.time.Duration;

public abstract class Timeouts {
    public static final Duration THREE_MINUTES;
    public static final Duration FIVE_MINUTES;
    public static final Duration THIRTY_MINUTES;
    public static final Duration THIRTY_SECONDS;
    public static final Duration SIXTY_MINUTES;
    public static final boolean FIRST_FLAG;
    public static final boolean SECOND_FLAG;
    public static final boolean THIRD_FLAG;
    public static final Duration LATER_FIVE_MINUTES;
    public static final Duration LATER_THIRTY_MINUTES;

    static {
        // Each getClass call only checks that the factory result is non-null before it is stored.
        Duration ofMinutes = Duration.ofMinutes(3L);
        ofMinutes.getClass();
        THREE_MINUTES = ofMinutes;
        Duration ofMinutes2 = Duration.ofMinutes(5L);
        ofMinutes2.getClass();
        FIVE_MINUTES = ofMinutes2;
        Duration ofMinutes3 = Duration.ofMinutes(30L);
        ofMinutes3.getClass();
        THIRTY_MINUTES = ofMinutes3;
        Duration ofSeconds = Duration.ofSeconds(30L);
        ofSeconds.getClass();
        THIRTY_SECONDS = ofSeconds;
        Duration ofMinutes4 = Duration.ofMinutes(60L);
        ofMinutes4.getClass();
        SIXTY_MINUTES = ofMinutes4;
        // All three flags are true.
        FIRST_FLAG = true;
        SECOND_FLAG = true;
        THIRD_FLAG = true;
        // Equal in value to FIVE_MINUTES, as LATER_THIRTY_MINUTES is to THIRTY_MINUTES;
        // Duration.equals compares the amount of time.
        Duration ofMinutes5 = Duration.ofMinutes(5L);
        ofMinutes5.getClass();
        LATER_FIVE_MINUTES = ofMinutes5;
        Duration ofMinutes6 = Duration.ofMinutes(30L);
        ofMinutes6.getClass();
        LATER_THIRTY_MINUTES = ofMinutes6;
    }
}
