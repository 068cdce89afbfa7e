/*
 * Feeds the rules list views into RulesListBinding, taking the definition text, the list, the
 * empty text and three buttons from the slot array in the order the parent constructor takes them.
 * Rebind state is one flag word, set at construction and cleared by executeBindings.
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
 * Binding of layout/fragment_definition_rules.
 */
public final class FragmentDefinitionRulesBinding extends RulesListBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.rules_list_definition, 1);
        viewsWithIds.put(R.id.rules_list, 2);
        viewsWithIds.put(R.id.rules_list_empty, 3);
        viewsWithIds.put(R.id.rules_list_add_rule_button, 4);
        viewsWithIds.put(R.id.rules_list_rule_tree_button, 5);
        viewsWithIds.put(R.id.rules_list_options_button, 6);
    }

    public long dirtyFlags;

    public FragmentDefinitionRulesBinding(View root) {
        // Java requires the super call to come first, and that call needs the array, so the public
        // constructor builds it and passes it along; seven slots cover the root at 0 and the six
        // table entries.
        this(root, mapBindings(root, 7, null, viewsWithIds));
    }

    private FragmentDefinitionRulesBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3], (Button) bindings[4],
                (Button) bindings[5], (Button) bindings[6]);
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
