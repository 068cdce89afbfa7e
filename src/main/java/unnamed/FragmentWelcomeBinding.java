/*
 * Holds the welcome layout's binding with no views of its own. It only tracks whether a rebind is
 * pending, in dirtyFlags, under the object's lock.
 */
package unnamed;

import android.view.View;

/**
 * Binding of layout/fragment_welcome.
 */
public final class FragmentWelcomeBinding extends ViewDataBinding {
    public long dirtyFlags;

    /**
     * Nothing is invalidated here, so dirtyFlags stays 0 and hasPendingBindings returns false
     * until invalidateAll is called.
     */
    public FragmentWelcomeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
