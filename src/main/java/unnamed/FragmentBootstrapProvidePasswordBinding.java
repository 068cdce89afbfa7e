/*
 * Holds the views of the bootstrap password step: the local and remote password inputs, the two
 * checkboxes and the navigation buttons, each found by id under the root. The constructor ends by
 * calling invalidateAll, so a newly built binding reports a pending rebind until executeBindings
 * zeroes the flag.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import stasis.client.android.R;

/**
 * Binding of layout/fragment_bootstrap_provide_password, the bootstrap password step: the views its fragment reads.
 */
public final class FragmentBootstrapProvidePasswordBinding extends ViewDataBinding {
    public final TextInputLayout passwordInputLayout;
    public final CheckBox pullSecret;
    public final CheckBox overwriteExisting;
    public final TextInputLayout remotePasswordInputLayout;
    public final Button previousButton;
    public final Button nextButton;
    public long dirtyFlags;

    public FragmentBootstrapProvidePasswordBinding(View root) {
        super(null, root, 0);
        // Only one slot is requested, and only slot 0, the root LinearLayout, is read from it;
        // every other view comes from findViewById.
        Object[] bindings = mapBindings(root, 1, null, null);
        passwordInputLayout = root.findViewById(R.id.bootstrap_provide_password);
        pullSecret = root.findViewById(R.id.bootstrap_provide_password_pull_secret);
        overwriteExisting = root.findViewById(R.id.bootstrap_provide_password_overwrite_existing);
        remotePasswordInputLayout = root.findViewById(R.id.bootstrap_provide_password_remote);
        previousButton = root.findViewById(R.id.bootstrap_provide_password_previous_button);
        nextButton = root.findViewById(R.id.bootstrap_provide_password_next_button);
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
        // The flag is written under the binding's own lock, but requestRebind runs after that lock
        // is released.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
