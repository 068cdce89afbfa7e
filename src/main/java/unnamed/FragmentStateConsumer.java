/*
 * Lifecycle observer shared by two screens, with kind choosing the behaviour and the three Object
 * fields reinterpreted for each kind. Kind 0 receives the home screen's list of dataset
 * definitions, finds the oldest one and shows a button whose click action carries it, or hides the
 * button when the list is empty. Any other kind receives a search result and hands it to the
 * results holder. It then switches the search views between the results list and a no-results
 * message that embeds the query in bold.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.View;

import java.time.Instant;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.HomeFragment;
import stasis.client_android.activities.fragments.search.SearchFragment;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

public final class FragmentStateConsumer implements Observer {

    /**
     * Selects the branch in onChanged: 0 is the home screen and every other value the search
     * screen. target, owner and payload must hold the types that branch casts them to, or a
     * ClassCastException follows.
     */
    public final int kind;
    public final Object target;
    public final Object owner;
    public final Object payload;

    public FragmentStateConsumer(final Object target,
                          final Object owner,
                          final Object payload,
                          final int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (kind) {
            case 0 -> {
                final var fragment = (HomeFragment) target;
                final var button = ((FragmentBinding) owner).datasetButton;
                final var navigator = (NavController) payload;
                // Pick the definition with the earliest timestamp.
                DatasetDefinition oldest = null;
                final Iterator<?> iterator = ((List<?>) value).iterator();
                if (iterator.hasNext()) {
                    oldest = (DatasetDefinition) iterator.next();
                    Instant oldestTimestamp = oldest.created;
                    while (iterator.hasNext()) {
                        final var candidate = (DatasetDefinition) iterator.next();
                        // The strict comparison keeps the first of several definitions sharing the
                        // earliest timestamp; for example, timestamps 5, 3, 3 pick the second
                        // entry.
                        if (oldestTimestamp.compareTo(candidate.created) > 0) {
                            oldest = candidate;
                            oldestTimestamp = candidate.created;
                        }
                    }
                }
                final var definition = oldest;

                // With an empty list, definition stays null and the button is hidden, while a
                // click listener set by an earlier update is left in place.
                button.setVisibility(definition != null ? View.VISIBLE : View.GONE);
                if (definition != null) {
                    button.setOnClickListener(new ClickAction(fragment, navigator, definition, 5));
                }
            }
            default -> {
                final var results = (SearchResultsHolder) target;
                final var fragment = (SearchFragment) owner;
                final var query = (String) payload;
                final var response = (SearchResult) value;
                final var regex = SearchFragment.searchPattern;
                // The holder is updated before any view changes, for both empty and non-empty
                // results.
                results.update(response);

                // Results count as present only if some match value is non-null, so a map whose
                // values are all null shows the empty message just like an empty map.
                if (!response.matches.isEmpty()
                        && response.matches.values().stream().anyMatch(Objects::nonNull)) {
                    final var view = fragment.binding;
                    // binding must be set by the time a result arrives; a null binding throws
                    // through throwUninitialized.
                    if (view == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    view.searchInProgress.setVisibility(View.GONE);
                    view.searchResultsEmpty.setVisibility(View.GONE);
                    view.searchResults.setVisibility(View.VISIBLE);
                    // Clears any no-results text left over from an earlier empty search.
                    view.searchResultsEmpty.setText((CharSequence) null);
                } else {
                    final var view = fragment.binding;
                    if (view == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    view.searchInProgress.setVisibility(View.GONE);
                    view.searchResultsEmpty.setVisibility(View.VISIBLE);
                    view.searchResults.setVisibility(View.GONE);

                    final var emptyResults = fragment.getString(R.string.search_result_empty);
                    // The query is passed with the %1$s placeholder and a bold StyleSpan to fill
                    // the resource string's placeholder.
                    final var text = TextUtils2.format(
                            emptyResults, new SpanArgument(
                                    "%1$s",
                                    query,
                                    new StyleSpan(Typeface.BOLD)
                            )
                    );
                    view.searchResultsEmpty.setText(text);
                }
            }
        }
    }
}
