/*
 * Holds the status text, progress indicator and previous button of the bootstrap secret step, each
 * found by id under the root; this binding has no next button field. Rebind state lives in one
 * flag word that invalidateAll sets to 1 and executeBindings clears.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.LinearLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import stasis.client.android.R;

/**
 * Binding of layout/fragment_bootstrap_provide_secret, the bootstrap device secret step: the views its fragment reads.
 */
public final class FragmentBootstrapProvideSecretBinding extends ViewDataBinding {
    public final TextView status;
    public final CircularProgressIndicator inProgress;
    public final Button previousButton;
    public long dirtyFlags;

    public FragmentBootstrapProvideSecretBinding(View root) {
        super(null, root, 0);
        Object[] bindings = mapBindings(root, 1, null, null);
        // findViewById returns null when the id is not under the root, so each of these fields is
        // null for a layout that lacks that view.
        status = root.findViewById(R.id.bootstrap_provide_secret_status);
        inProgress = root.findViewById(R.id.bootstrap_provide_secret_in_progress);
        previousButton = root.findViewById(R.id.bootstrap_provide_secret_previous_button);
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
