/*
 * Binds the rules screen layout, exposing its ViewPager2 and TabLayout from a three-slot lookup
 * whose slot 0 is the root ConstraintLayout. Having no bound variables, it only tracks whether a
 * rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import stasis.client.android.R;

public final class RulesBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();

        VIEWS_WITH_IDS.put(R.id.rules_pager, 1);
        VIEWS_WITH_IDS.put(R.id.rules_tabs, 2);
    }
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public long dirtyFlags;

    public RulesBinding(final View v) {
        super(null, v, 0);
        Object[] bindings;
        // Slots 1 and 2 follow the ids registered in VIEWS_WITH_IDS, so the casts below depend on
        // that numbering.
        bindings = mapBindings(v, 3, null, VIEWS_WITH_IDS);

        this.pager = (ViewPager2) bindings[1];
        this.tabs = (TabLayout) bindings[2];

        this.dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(v);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }
}
