/*
 * Exposes the dataset definitions list, its empty-state text and the add button, each read from
 * the array that mapBindings returns, at the slot given in the id table. The public constructor
 * builds that array and hands it to a private one, so it is computed once before the fields are
 * assigned.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import stasis.client.android.R;

/**
 * Binding of layout/fragment_dataset_definition_list, the dataset definitions list: the list, its
 * empty text and the add button.
 */
public final class FragmentDatasetDefinitionListBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.dataset_definitions_list, 1);
        viewsWithIds.put(R.id.dataset_definitions_list_empty, 2);
        viewsWithIds.put(R.id.dataset_definition_add_button, 3);
    }

    public final RecyclerView definitionsList;
    public final TextView definitionsListEmpty;
    public final Button addButton;
    public long dirtyFlags;

    public FragmentDatasetDefinitionListBinding(View root) {
        // Four slots: 0 is the root LinearLayout and 1 to 3 match the table, so adding a view
        // means adding a table entry and raising this count.
        this(root, mapBindings(root, 4, null, viewsWithIds));
    }

    private FragmentDatasetDefinitionListBinding(View root, Object[] bindings) {
        super(null, root, 0);
        definitionsList = (RecyclerView) bindings[1];
        definitionsListEmpty = (TextView) bindings[2];
        // Each cast throws ClassCastException if the layout puts a different view type at that id.
        addButton = (Button) bindings[3];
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
