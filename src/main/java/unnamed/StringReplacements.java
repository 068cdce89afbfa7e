package unnamed;

/**
 * Text replacement.
 */
public final class StringReplacements {
    private StringReplacements() {
    }

    /** The text with every occurrence of oldValue (matched literally) replaced by newValue. */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
