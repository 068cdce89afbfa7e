package unnamed;

/**
 * One entry of the rules tree: its dot-separated path, and whether it is the tree's root (which has
 * no name of its own).
 */
public final class RuleNode {
    public final String path;
    public final boolean isRoot;

    public RuleNode(String path, boolean isRoot) {
        this.path = path;
        this.isRoot = isRoot;
    }
}
