package unnamed;

/**
 * Single shared instance of the rule operation that excludes the matched files.
 */
public final class ExclusionLoader extends RuleOperation {
    public static final ExclusionLoader INSTANCE = new ExclusionLoader();
}
