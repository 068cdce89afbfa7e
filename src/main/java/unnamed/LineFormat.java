package unnamed;

/**
 * Newline and indentation strings, with a flag telling whether they are used.
 */
public final class LineFormat {
    public static final LineFormat COMPACT;

    public final String newline;
    public final String indent;
    public final boolean enabled;

    static {
        COMPACT = new LineFormat("", "", false);
        new LineFormat("\n", "  ", true);
    }

    /**
     * @param newline line terminator to use
     * @param indent indentation string for each indentation level
     * @param enabled whether this format is enabled
     */
    public LineFormat(
            final String newline,
            final String indent,
            final boolean enabled
    ) {
        if (!newline.matches("")) {
            Checks.illegalArgument("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }
        if (!indent.matches("")) {
            Checks.illegalArgument("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
        this.newline = newline;
        this.indent = indent;
        this.enabled = enabled;
    }
}
