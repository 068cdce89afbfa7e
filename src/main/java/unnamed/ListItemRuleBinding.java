/*
 * Holds the views of one rule row: the root LinearLayout, the operation icon, the pattern text and
 * the description text. It tracks whether a rebind is pending with a single long flag guarded by
 * the object's lock. invalidateAll sets the flag and asks the base class to rebind.
 * executeBindings clears the flag without writing to any view, so hasPendingBindings turns false
 * after each run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stasis.client.android.R;

/**
 * Binding of layout/list_item_rule: one rule.
 */
public final class ListItemRuleBinding extends ViewDataBinding {
    /**
     * Maps each view id of the layout to its binding index, 1 to 3; the static block below fills
     * it once, when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.rule_operation, 1);
        viewsWithIds.put(R.id.rule_pattern, 2);
        viewsWithIds.put(R.id.rule_description, 3);
    }

    public final LinearLayout rootLayout;
    public final TextView rulePattern;
    public final ImageView ruleOperation;
    public final TextView ruleDescription;
    /**
     * 0 means nothing is pending and 1 means invalidated; it is read and written only under this
     * object's lock.
     */
    public long dirtyFlags;

    public ListItemRuleBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, TextView rulePattern, ImageView ruleOperation, TextView ruleDescription) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.rulePattern = rulePattern;
        this.ruleOperation = ruleOperation;
        this.ruleDescription = ruleDescription;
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
            // Set before requestRebind, so hasPendingBindings already reports true while the
            // rebind is being requested.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
