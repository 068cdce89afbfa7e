/*
 * Exposes the dataset definition form. The info and copies inputs and the save button are read
 * from the id-to-slot table, while the two retention sections are each wrapped in their own
 * InputDatasetDefinitionRetentionBinding, found by id. The public constructor maps the root once
 * and passes the array to a private constructor that reads it by slot.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import stasis.client.android.R;

/**
 * Binding of layout/fragment_dataset_definition_form, the dataset definition form: info, redundant
 * copies, the existing and removed versions' retention (input_dataset_definition_retention) and
 * the save button.
 */
public final class FragmentDatasetDefinitionFormBinding extends ViewDataBinding {
    /**
     * Slots 1 to 3 are the indexes the private constructor casts; slot 0 is the root, which is why
     * mapBindings is asked for 4 slots.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.dataset_definition_info, 1);
        viewsWithIds.put(R.id.dataset_definition_copies, 2);
        viewsWithIds.put(R.id.dataset_definition_save_button, 3);
    }

    public final TextInputLayout infoLayout;
    public final TextInputLayout copiesLayout;
    public final InputDatasetDefinitionRetentionBinding existingVersions;
    public final InputDatasetDefinitionRetentionBinding removedVersions;
    public final Button saveButton;
    public long dirtyFlags;

    public FragmentDatasetDefinitionFormBinding(View root) {
        this(root, mapBindings(root, 4, null, viewsWithIds));
    }

    private FragmentDatasetDefinitionFormBinding(View root, Object[] bindings) {
        super(null, root, 0);
        infoLayout = (TextInputLayout) bindings[1];
        copiesLayout = (TextInputLayout) bindings[2];
        saveButton = (Button) bindings[3];
        // The retention sections are not in the slot table, so each is found by id and given its
        // own binding; an id missing from the layout would pass null to that binding.
        existingVersions = new InputDatasetDefinitionRetentionBinding(root.findViewById(R.id.dataset_definition_existing_versions));
        removedVersions = new InputDatasetDefinitionRetentionBinding(root.findViewById(R.id.dataset_definition_removed_versions));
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
