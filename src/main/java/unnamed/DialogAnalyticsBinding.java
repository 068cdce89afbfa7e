package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import stasis.client.android.R;

/**
 * Binding of layout/dialog_analytics: the analytics-enabled checkbox.
 */
public final class DialogAnalyticsBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.checkbox, 1);
    }

    public final CheckBox checkbox;
    public long dirtyFlags;

    public DialogAnalyticsBinding(View root) {
        super(null, root, 0);
        Object[] bindings = mapBindings(root, 2, null, viewsWithIds);
        checkbox = (CheckBox) bindings[1];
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
