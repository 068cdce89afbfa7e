package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * String searching, splitting and trimming.
 */
public final class StringSplitter {
    private StringSplitter() {
    }

    /** Splits the text at each occurrence of any of the delimiters (matched literally). */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** True for null or an empty text. */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The index of the first c at or after startIndex, or -1; mask is the unused-defaults mask. */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    /** The index of the last occurrence of s at or before startIndex, or -1. */
    public static int lastIndexOf(int startIndex, int mask, CharSequence text, String s) {
        return StringsKt.lastIndexOf(text, s, startIndex, false);
    }

    /** True when the path contains the name, ignoring case. */
    public static boolean matchesName(String path, String name) {
        return StringsKt.contains(path, name, true);
    }
}
