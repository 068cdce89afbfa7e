package unnamed;

/**
 * The name shown for a node of the rules tree: the last segment of its dot-separated path.
 */
public final class RuleNodeNameTask implements Task {
    public final Object argument;

    public RuleNodeNameTask(final Object argument) {
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        final RuleNode ruleNode = (RuleNode)argument;
        // The root has no name and gives null. Otherwise the result is the last
        // dot-separated path segment, e.g. "a.b.c" gives "c".
        return ruleNode.isRoot ? null : (String) CollectionUtils.last(StringSplitter.split(ruleNode.path, new String[] { "." }));
    }
}
