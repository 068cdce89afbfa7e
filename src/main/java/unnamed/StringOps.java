package unnamed;

/**
 * Character replacement in text.
 */
public final class StringOps {
    private StringOps() {
    }

    /** The text with every oldChar replaced by newChar. */
    public static String replace(String text, char oldChar, char newChar) {
        return text.replace(oldChar, newChar);
    }
}
