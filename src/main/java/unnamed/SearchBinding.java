/*
 * Holds the search screen's views for its binding, each passed in once at construction and kept in
 * a public final field. The until-time group arrives as its own include binding, and
 * filterContainer is not a constructor argument but is taken from that include.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the search screen (layout/fragment_search and its landscape variant): the query and
 * until-time filter containers, the results and their empty and progress views.
 */
public abstract class SearchBinding extends ViewDataBinding {
    public final Button searchButton;
    public final LinearLayout queryContainer;
    public final TextInputLayout searchQuery;
    public final TextInputEditText searchQueryInput;
    public final RecyclerView searchResults;
    public final TextView searchResultsEmpty;
    public final CircularProgressIndicator searchInProgress;
    /**
     * Nested binding of the included until-time group; it may be null, and filterContainer is then
     * null too.
     */
    public final SearchIncludeBinding searchUntil;
    public final View filterContainer;

    protected SearchBinding(DataBindingComponent bindingComponent, View root, Button searchButton, LinearLayout queryContainer, TextInputLayout searchQuery, TextInputEditText searchQueryInput, RecyclerView searchResults, TextView searchResultsEmpty, CircularProgressIndicator searchInProgress, SearchIncludeBinding searchUntil) {
        super(bindingComponent, root, 0);
        this.searchButton = searchButton;
        this.queryContainer = queryContainer;
        this.searchQuery = searchQuery;
        this.searchQueryInput = searchQueryInput;
        this.searchResults = searchResults;
        this.searchResultsEmpty = searchResultsEmpty;
        this.searchInProgress = searchInProgress;
        this.searchUntil = searchUntil;
        // Derived from the include's root, so a null searchUntil leaves filterContainer null and
        // any use of either needs a null check.
        this.filterContainer = searchUntil != null ? searchUntil.getRoot() : null;
    }
}
