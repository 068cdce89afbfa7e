package unnamed;

import kotlin.text.StringsKt;

/**
 * Searching in text (case-sensitive).
 */
public final class StringSearch {
    private StringSearch() {
    }

    /** The index of the first s at or after startIndex, or -1; mask is the unused-defaults mask. */
    public static int indexOf(int startIndex, int mask, CharSequence text, String s) {
        return StringsKt.indexOf(text, s, startIndex, false);
    }

    /** The index of the first c at or after startIndex, or -1; mask is the unused-defaults mask. */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }
}
