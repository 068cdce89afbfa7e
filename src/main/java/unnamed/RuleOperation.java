package unnamed;

/**
 * What a backup rule does with the files it matches: include them (EmptyLoader) or exclude them
 * (ExclusionLoader).
 */
public abstract class RuleOperation {
}
