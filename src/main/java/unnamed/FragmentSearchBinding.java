/*
 * Holds the portrait search layout's binding, passing its views to SearchBinding and tracking
 * pending rebinds in dirtyFlags. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it, each under the object's lock.
 * FragmentSearchLandBinding extends this class and inherits these three methods.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import stasis.client.android.R;

/**
 * Binding of layout/fragment_search.
 */
public class FragmentSearchBinding extends SearchBinding {
    /**
     * Slots run from 2 to 8. No id in this table takes slot 1.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.search_until, 2);
        viewsWithIds.put(R.id.search_query, 3);
        viewsWithIds.put(R.id.search_query_input, 4);
        viewsWithIds.put(R.id.search_button, 5);
        viewsWithIds.put(R.id.search_in_progress, 6);
        viewsWithIds.put(R.id.search_results, 7);
        viewsWithIds.put(R.id.search_results_empty, 8);
    }

    public long dirtyFlags;

    /**
     * The constructor does not call invalidateAll. dirtyFlags keeps its default of 0, so nothing
     * is pending until something invalidates the holder.
     */
    public FragmentSearchBinding(DataBindingComponent bindingComponent, View root, Button searchButton, LinearLayout queryContainer, TextInputLayout searchQuery, TextInputEditText searchQueryInput, RecyclerView searchResults, TextView searchResultsEmpty, CircularProgressIndicator searchInProgress, SearchIncludeBinding searchUntil) {
        super(bindingComponent, root, searchButton, queryContainer, searchQuery, searchQueryInput, searchResults, searchResultsEmpty, searchInProgress, searchUntil);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Binds nothing, so the pass only clears the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value means a rebind is pending.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The rebind is requested after the flag is set and the lock released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
