/*
 * Binds the operations list layout: a RecyclerView and the view shown when the list is empty. The
 * public constructor maps the views, then marks the holder dirty. After that the three flag
 * methods keep dirtyFlags under the object's lock, so a rebind is pending until executeBindings
 * clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import stasis.client.android.R;

/**
 * Binding of layout/fragment_operations.
 */
public final class FragmentOperationsBinding extends OperationsBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the list and slot 2 is the empty view. Slot 0 is the root layout, so the array
        // needs 3 entries.
        viewsWithIds.put(R.id.operations_list, 1);
        viewsWithIds.put(R.id.operations_list_empty, 2);
    }

    public long dirtyFlags;

    public FragmentOperationsBinding(View root) {
        // The views are mapped in this call and passed to a private constructor, because Java
        // allows no statements before the super call.
        this(root, mapBindings(root, 3, null, viewsWithIds));
    }

    private FragmentOperationsBinding(View root, Object[] bindings) {
        // The parent takes the empty view (slot 2) before the list (slot 1), the opposite of the
        // id order.
        super(null, root, (View) bindings[2], (RecyclerView) bindings[1]);
        // -1 is not 0, so a rebind already counts as pending before invalidateAll sets the flag to
        // 1.
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables are bound, so a binding pass only clears the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released, so the flag is set before any pass
        // can run.
        requestRebind();
    }
}
