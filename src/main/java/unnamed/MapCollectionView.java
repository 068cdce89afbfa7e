/*
 * Live set view over a LinkedTreeMap: kind 0 acts as the entry set and any other kind as the key
 * set. Nothing is copied. Size, clear and removals read or change the backing map itself, so a
 * change through the view shows in the map, and the reverse.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends AbstractSet {
    public final int kind;
    public final LinkedTreeMap map;

    public MapCollectionView(LinkedTreeMap linkedTreeMap, int i) {
        super();
        this.kind = i;
        this.map = linkedTreeMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        // Both kinds clear the whole map, since entries and keys disappear together.
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        int i = this.kind;
        LinkedTreeMap linkedTreeMap = this.map;
        switch (i) {
            case 0:
                // An entry counts as present only when its key is found and the stored value
                // equals its value, with null matching null. For example, with a mapped to 1, (a,
                // 1) is contained and (a, 2) is not.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    TreeNode treeNode = null;
                    Object key = entry.getKey();
                    TreeNode found;
                    // A null key, or a key the map's ordering rejects with ClassCastException, is
                    // treated as absent instead of throwing.
                    if (key != null) {
                        try {
                            found = linkedTreeMap.find(key, false);
                        } catch (ClassCastException e) {
                            found = null;
                        }
                    } else {
                        found = null;
                    }
                    if (found != null) {
                        Object nodeValue = found.value;
                        Object value = entry.getValue();
                        if (nodeValue == value || (nodeValue != null && nodeValue.equals(value))) {
                            treeNode = found;
                        }
                    }
                    if (treeNode != null) {
                        return true;
                    }
                }
                return false;
            default:
                // Key membership is delegated to the map's containsKey.
                return linkedTreeMap.containsKey(obj);
        }
    }

    @Override // java.util.AbstractSet, java.util.Set, java.lang.Iterable, java.util.Collection
    public final Iterator iterator() {
        // Passes 0 for the entry view and 1 for every other kind.
        switch (this.kind) {
            case 0:
                return new MapIterator(this.map, 0);
            default:
                return new MapIterator(this.map, 1);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        TreeNode treeNode;
        switch (this.kind) {
            case 0:
                TreeNode treeNode2 = null;
                // Removes only an exact key-and-value match, found with the same lookup as
                // contains. Anything else, including non-entries, leaves the map untouched and
                // returns false.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                LinkedTreeMap linkedTreeMap = this.map;
                Object key = entry.getKey();
                if (key != null) {
                    try {
                        treeNode = linkedTreeMap.find(key, false);
                    } catch (ClassCastException e) {
                        treeNode = null;
                    }
                } else {
                    treeNode = null;
                }
                if (treeNode != null) {
                    Object nodeValue = treeNode.value;
                    Object value = entry.getValue();
                    if (nodeValue == value || (nodeValue != null && nodeValue.equals(value))) {
                        treeNode2 = treeNode;
                    }
                }
                if (treeNode2 != null) {
                    this.map.removeInternal(treeNode2, true);
                    return true;
                }
                return false;
            default:
                LinkedTreeMap linkedTreeMap2 = this.map;
                TreeNode found = null;
                // A null key, or one the ordering rejects, is treated as missing, so the result is
                // false rather than an exception.
                if (obj != null) {
                    try {
                        found = linkedTreeMap2.find(obj, false);
                    } catch (ClassCastException e) {
                    }
                }
                if (found != null) {
                    linkedTreeMap2.removeInternal(found, true);
                }
                // True only when a node was found and removed.
                return found != null;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        switch (this.kind) {
            case 0:
                // Reads the map's size field directly, so both views always report the map's
                // current entry count.
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
