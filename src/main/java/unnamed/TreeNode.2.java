package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public final class TreeNode {
    public TreeNode parent;
    public LinkedList<TreeNode> children;
    public RuleNode entry;
    public boolean selected;
    public boolean expanded;
    public int index;
    public int depth;

    /**
     * Recursively sets each descendant's depth to its parent's depth plus one. The given node's
     * own depth is not changed. Recursion goes as deep as the tree.
     */
    public static void updateDepths(TreeNode parent) {
        if (!parent.children.isEmpty()) {
            Iterator<TreeNode> iterator = parent.children.iterator();
            while (iterator.hasNext()) {
                TreeNode next = iterator.next();
                next.depth = parent.depth + 1;
                updateDepths(next);
            }
        }
    }
}
