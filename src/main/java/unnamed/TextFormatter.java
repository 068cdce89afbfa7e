package unnamed;

import android.content.Context;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.List;

import kotlin.Pair;

import stasis.client.android.R;

/**
 * Text of durations in forms: the label of a duration unit, and a duration split into an amount
 * and the largest unit of {@link DurationDefaults#units} that holds it whole.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** The unit's label, as shown in the duration unit dropdown. */
    public static String unitLabel(ChronoUnit unit, Context context) {
        switch (unit) {
            case SECONDS:
                return context.getString(R.string.duration_unit_seconds);
            case MINUTES:
                return context.getString(R.string.duration_unit_minutes);
            case HOURS:
                return context.getString(R.string.duration_unit_hours);
            case DAYS:
                return context.getString(R.string.duration_unit_days);
            default:
                throw new IllegalArgumentException("Unexpected duration unit found: [" + unit + "]");
        }
    }

    /**
     * The duration as (amount, unit), with the largest unit that divides it; a duration no larger
     * unit divides is given in the smallest unit (fractions dropped).
     */
    public static Pair<Long, ChronoUnit> splitDuration(Duration duration) {
        List<ChronoUnit> units = DurationDefaults.units;
        long seconds = duration.getSeconds();
        for (int i = units.size() - 1; i > 0; i--) {
            ChronoUnit unit = units.get(i);
            long unitSeconds = unit.getDuration().getSeconds();
            if (seconds % unitSeconds == 0) {
                return new Pair<>(seconds / unitSeconds, unit);
            }
        }
        ChronoUnit smallest = units.get(0);
        return new Pair<>(seconds / smallest.getDuration().getSeconds(), smallest);
    }
}
