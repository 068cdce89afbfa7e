/*
 * Holds the username input and the previous and next buttons of the bootstrap username step, each
 * found by id under the root. It keeps one flag word: invalidateAll, called at the end of the
 * constructor, sets it to 1 and requests a rebind, and executeBindings resets it to 0.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import stasis.client.android.R;

/**
 * Binding of layout/fragment_bootstrap_provide_username, the bootstrap username step: the views its fragment reads.
 */
public final class FragmentBootstrapProvideUsernameBinding extends ViewDataBinding {
    public final TextInputLayout usernameInputLayout;
    public final Button previousButton;
    public final Button nextButton;
    public long dirtyFlags;

    public FragmentBootstrapProvideUsernameBinding(View root) {
        super(null, root, 0);
        Object[] bindings = mapBindings(root, 1, null, null);
        usernameInputLayout = root.findViewById(R.id.bootstrap_provide_username);
        previousButton = root.findViewById(R.id.bootstrap_provide_username_previous_button);
        nextButton = root.findViewById(R.id.bootstrap_provide_username_next_button);
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from variables here, so a rebind only clears the pending flag.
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
