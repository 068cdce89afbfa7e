/*
 * Keeps the views of one search result row, each passed in once by the constructor: the definition
 * and entry text, the match count, and the expandable list of matching paths with its container
 * and the view shown when nothing matched.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stasis.client_android.activities.views.ExpandingListView;

/**
 * Binding of layout/list_item_search_result: one definition with its matches.
 */
public abstract class SearchResultBinding extends ViewDataBinding {
    public final TextView searchResultDefinitionInfo;
    public final TextView searchResultEntryInfo;
    public final TextView searchResultMatchCount;
    public final ExpandingListView searchResultMatches;
    public final LinearLayout searchResultMatchesContainer;
    /**
     * Shown instead of the list when the definition's latest entry has no matching paths; the
     * holder sets its visibility on every bind.
     */
    public final TextView searchResultMatchesEmpty;

    protected SearchResultBinding(DataBindingComponent bindingComponent, View root, TextView searchResultDefinitionInfo, TextView searchResultEntryInfo, TextView searchResultMatchCount, ExpandingListView searchResultMatches, LinearLayout searchResultMatchesContainer, TextView searchResultMatchesEmpty) {
        super(bindingComponent, root, 0);
        this.searchResultDefinitionInfo = searchResultDefinitionInfo;
        this.searchResultEntryInfo = searchResultEntryInfo;
        this.searchResultMatchCount = searchResultMatchCount;
        this.searchResultMatches = searchResultMatches;
        this.searchResultMatchesContainer = searchResultMatchesContainer;
        this.searchResultMatchesEmpty = searchResultMatchesEmpty;
    }
}
