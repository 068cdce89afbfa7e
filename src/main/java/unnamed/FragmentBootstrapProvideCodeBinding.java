/*
 * Holds the views of the bootstrap code step, each looked up by id under the inflated root, and
 * tracks pending rebinds in one flag word. The constructor finds every view, clears the root
 * LinearLayout's tag, tags the root and calls invalidateAll, which sets the flag to 1 and requests
 * a rebind. executeBindings later clears the flag to 0, and hasPendingBindings reports whether it
 * is nonzero.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import stasis.client.android.R;

/**
 * Binding of layout/fragment_bootstrap_provide_code, the bootstrap code step: the views its fragment reads.
 */
public final class FragmentBootstrapProvideCodeBinding extends ViewDataBinding {
    public final TextInputLayout codeInputLayout;
    public final Button helpButton;
    public final CircularProgressIndicator inProgress;
    public final Button previousButton;
    public final Button nextButton;
    public long dirtyFlags;

    public FragmentBootstrapProvideCodeBinding(View root) {
        super(null, root, 0);
        // Only one slot is requested, and only slot 0, the root LinearLayout, is read from it;
        // every other view comes from findViewById.
        Object[] bindings = mapBindings(root, 1, null, null);
        codeInputLayout = root.findViewById(R.id.bootstrap_provide_code);
        helpButton = root.findViewById(R.id.bootstrap_provide_code_help_button);
        inProgress = root.findViewById(R.id.bootstrap_provide_code_in_progress);
        previousButton = root.findViewById(R.id.bootstrap_provide_code_previous_button);
        nextButton = root.findViewById(R.id.bootstrap_provide_code_next_button);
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
