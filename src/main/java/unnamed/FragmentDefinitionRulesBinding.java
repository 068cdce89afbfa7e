package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import stasis.client.android.R;

/**
 * Binding of layout/fragment_definition_rules.
 */
public final class FragmentDefinitionRulesBinding extends RulesListBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.rules_list_definition, 1);
        viewsWithIds.put(R.id.rules_list, 2);
    }

    public long dirtyFlags;

    public FragmentDefinitionRulesBinding(View root) {
        this(root, mapBindings(root, 3, null, viewsWithIds));
    }

    private FragmentDefinitionRulesBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (RecyclerView) bindings[2]);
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
