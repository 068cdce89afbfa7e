/*
 * Map entry kept both in a tree, through parent, left and right, and in a circular doubly linked
 * list, through next and prev. The key-less constructor makes a header whose links point to
 * itself. The other constructor splices a new node between the given neighbours.
 */
package unnamed;

import java.util.Map;

public final class TreeNode implements Map.Entry {
    public TreeNode left;
    public TreeNode next;
    public TreeNode parent;
    public TreeNode prev;
    public TreeNode right;
    public final boolean allowNullValues;
    public int height;
    public final Object key;
    public Object value;

    public TreeNode(boolean allowNullValues) {
        this.key = null;
        this.allowNullValues = allowNullValues;
        this.prev = this;
        this.next = this;
    }

    public TreeNode(boolean allowNullValues, TreeNode parent, Object key, TreeNode next, TreeNode prev) {
        this.parent = parent;
        this.key = key;
        this.allowNullValues = allowNullValues;
        // A new node starts as a leaf, so its height is 1.
        height = 1;
        this.next = next;
        this.prev = prev;
        // prev and next must be non-null; patching both keeps the list circular.
        prev.next = this;
        next.prev = this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry e = (Map.Entry) o;
            return (key == null ? e.getKey() == null : key.equals(e.getKey()))
                    && (value == null ? e.getValue() == null : value.equals(e.getValue()));
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // Follows the Map.Entry contract: the key hash XOR the value hash, with null counting as
        // 0.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public final Object setValue(Object value) {
        // Null values are refused unless the node was built with allowNullValues.
        if (value == null && !allowNullValues) {
            ExceptionThrower.throwNullPointer("value == null");
            return null;
        }
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
