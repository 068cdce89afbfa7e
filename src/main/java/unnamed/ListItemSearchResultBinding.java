/*
 * Data binding for a search-result list item, whose six views are handed to the superclass. A
 * state field tracks pending work. invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. Every access to
 * state is synchronized on the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stasis.client.android.R;
import stasis.client_android.activities.views.ExpandingListView;

public final class ListItemSearchResultBinding extends SearchResultBinding {

    public long state;

    // view ids of the layout and their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // The table uses indexes 1 to 6, and nothing is registered at index 0.
        viewIndexes.put(R.id.search_result_definition_info, 1);
        viewIndexes.put(R.id.search_result_entry_info, 2);
        viewIndexes.put(R.id.search_result_matches_container, 3);
        viewIndexes.put(R.id.search_result_matches, 4);
        viewIndexes.put(R.id.search_result_matches_empty, 5);
        viewIndexes.put(R.id.search_result_match_count, 6);
    }

    public ListItemSearchResultBinding(
            DataBindingComponent bindings,
            View root,
            TextView definition,
            TextView entry,
            TextView matchesContainer,
            ExpandingListView matches,
            LinearLayout matchesEmpty,
            TextView matchesCount
    ) {
        super(
            bindings,
            root,
            definition,
            entry,
            matchesContainer,
            matches,
            matchesEmpty,
            matchesCount
        );
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view values are set here; running the bindings only clears the pending flag.
            state = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return state != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            state = 1;
        }

        // requestRebind runs after the monitor is released, so the lock is not held during that
        // call.
        requestRebind();
    }
}
