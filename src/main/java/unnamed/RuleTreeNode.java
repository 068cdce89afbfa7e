/*
 * Rule tree node linked both ways, with its entry, selection and expansion flags, index and depth.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public final class RuleTreeNode {
    public RuleTreeNode parent;
    public LinkedList<RuleTreeNode> children;
    public RuleNode entry;
    public boolean selected;
    public boolean expanded;
    public int index;
    public int depth;

    /**
     * Recursively gives every descendant its parent's depth plus one, leaving the given node's own
     * depth as it is.
     */
    public static void updateDepths(RuleTreeNode parent) {
        if (!parent.children.isEmpty()) {
            Iterator<RuleTreeNode> iterator = parent.children.iterator();
            while (iterator.hasNext()) {
                RuleTreeNode next = iterator.next();
                next.depth = parent.depth + 1;
                updateDepths(next);
            }
        }
    }
}
