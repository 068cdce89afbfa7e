/*
 * Landscape home binding with the same table and slot reads as the portrait one, so both expose
 * the dataset button through the shared FragmentBinding field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import stasis.client.android.R;

/**
 * Binding of layout-land/fragment_home.
 */
public final class FragmentHomeLandBinding extends FragmentBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.dataset_button, 1);
    }

    public long dirtyFlags;

    public FragmentHomeLandBinding(View root) {
        // Two slots: the root at 0 and dataset_button at 1 from the table. The private constructor
        // casts slot 1 to Button, which throws if the landscape layout puts another view type
        // there.
        this(root, mapBindings(root, 2, null, viewsWithIds));
    }

    private FragmentHomeLandBinding(View root, Object[] bindings) {
        super(null, root, (Button) bindings[1]);
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        requestRebind();
    }
}
