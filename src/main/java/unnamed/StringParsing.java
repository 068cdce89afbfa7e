package unnamed;

import kotlin.text.StringsKt;

/**
 * Number parsing that gives null instead of throwing.
 */
public final class StringParsing {
    private StringParsing() {
    }

    /** The decimal number the text holds, or null when it isn't one. */
    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
