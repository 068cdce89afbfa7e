package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of layout/fragment_bootstrap_provide_username, the bootstrap username step.
 */
public final class FragmentBootstrapProvideUsernameBinding extends ViewDataBinding {
    public long dirtyFlags;

    public FragmentBootstrapProvideUsernameBinding(View root) {
        super(null, root, 0);
        Object[] bindings = mapBindings(root, 1, null, null);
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
