package unnamed;

/**
 * What a rule form was submitted with: include (or exclude) the files under directory that match
 * pattern.
 */
public final class RuleFormResult {
    public final boolean include;
    public final String directory;
    public final String pattern;

    public RuleFormResult(boolean include, String directory, String pattern) {
        this.include = include;
        this.directory = directory;
        this.pattern = pattern;
    }
}
