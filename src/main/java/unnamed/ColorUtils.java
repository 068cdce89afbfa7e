package unnamed;

/**
 * Interpolation of a value over a part [startFraction, endFraction] of an animation's progress:
 * before the part the start value, after it the end value.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    private static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    /** The value at fraction; with allowOvershoot, a fraction outside [0, 1] extrapolates. */
    public static float interpolate(float start, float end, float startFraction, float endFraction, float fraction, boolean allowOvershoot) {
        if (allowOvershoot && (fraction < 0f || fraction > 1f)) {
            return lerp(start, end, fraction);
        }
        if (fraction < startFraction) {
            return start;
        }
        if (fraction > endFraction) {
            return end;
        }
        return lerp(start, end, (fraction - startFraction) / (endFraction - startFraction));
    }

    /** Same as {@link #interpolate}. */
    public static float lerp(float start, float end, float startFraction, float endFraction, float fraction, boolean allowOvershoot) {
        return interpolate(start, end, startFraction, endFraction, fraction, allowOvershoot);
    }

    /** The int value (e.g. an alpha) at fraction. */
    public static int interpolateInt(float startFraction, float endFraction, float fraction, int start, int end) {
        if (fraction < startFraction) {
            return start;
        }
        if (fraction > endFraction) {
            return end;
        }
        return (int) lerp(start, end, (fraction - startFraction) / (endFraction - startFraction));
    }

    /** Same as {@link #interpolateInt}. */
    public static int interpolateAlpha(float startFraction, float endFraction, float fraction, int start, int end) {
        return interpolateInt(startFraction, endFraction, fraction, start, end);
    }
}
