package unnamed;

import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

/**
 * The units a duration can be entered in (smallest first) and the amount and unit a new local
 * schedule's interval starts with.
 */
public final class DurationDefaults {
    public static final List<ChronoUnit> units = Arrays.asList(ChronoUnit.SECONDS, ChronoUnit.MINUTES, ChronoUnit.HOURS, ChronoUnit.DAYS);
    public static final Pair<Integer, ChronoUnit> defaultDuration = new Pair<>(1, ChronoUnit.HOURS);

    private DurationDefaults() {
    }
}
