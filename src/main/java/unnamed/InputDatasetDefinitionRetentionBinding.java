/*
 * Binds one retention input of the definition form. It takes two TextInputLayouts from the
 * bindings array and wraps the retention_duration view in a nested InputDurationBinding. The
 * constructor then marks the holder dirty, and dirtyFlags is kept under the object's lock by the
 * three flag methods.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import stasis.client.android.R;

/**
 * Binding of layout/input_dataset_definition_retention, a retention input of the definition form:
 * the policy (a dropdown), the versions an at-most policy keeps and the duration (input_duration).
 */
public final class InputDatasetDefinitionRetentionBinding extends ViewDataBinding {
    /**
     * Only the policy and versions inputs have slots (1 and 2). The duration view is not in this
     * table; the constructor finds it by id.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.retention_policy, 1);
        viewsWithIds.put(R.id.retention_versions, 2);
    }

    public final TextInputLayout policyLayout;
    public final TextInputLayout versionsLayout;
    public final InputDurationBinding duration;
    public long dirtyFlags;

    public InputDatasetDefinitionRetentionBinding(View root) {
        // Size 3 covers the root (slot 0) and the two mapped inputs.
        this(root, mapBindings(root, 3, null, viewsWithIds));
    }

    private InputDatasetDefinitionRetentionBinding(View root, Object[] bindings) {
        super(null, root, 0);
        policyLayout = (TextInputLayout) bindings[1];
        versionsLayout = (TextInputLayout) bindings[2];
        // The nested binding is built from the view found under the root with id
        // retention_duration.
        duration = new InputDurationBinding(root.findViewById(R.id.retention_duration));
        // -1 is non-zero, so a rebind counts as pending from this point.
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the fields and the root tag are set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables are bound, so the pass only clears the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, -1 or 1, means a rebind is pending.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called outside the lock, after the flag is set to 1.
        requestRebind();
    }
}
