/*
 * Turns a search reply into rows: update keeps only the definitions whose result is non-null and
 * redraws the list, and onBindViewHolder fills each inflated row from that list by position. The
 * list of map entries is the only state, and getItemCount reads it too, so it should change only
 * through update, which ends with the notify call. A long press on a row opens a dialog with two
 * copy actions built from that row's definition id and entry id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stasis.client.android.R;

/**
 * Adapter of the search screen's results: one row (list_item_search_result) per definition whose
 * latest entry matched, with the matching paths listed under it; tapping a row shows or hides them,
 * a long press offers to copy the definition's or the entry's id.
 */
public final class SearchResultsHolder extends RecyclerView.Adapter<ToggleViewHolder> {
    /**
     * Entries taken straight from the reply's map, in its iteration order; a null value is never
     * kept.
     */
    public final List<Map.Entry<UUID, DatasetDefinitionResult>> results = new ArrayList<>();

    /** Replaces the shown results with the definitions that matched in the response. */
    public void update(SearchResult response) {
        results.clear();
        for (Map.Entry<UUID, DatasetDefinitionResult> result : response.matches.entrySet()) {
            // A definition with no match maps to null and gets no row: for {A → result, B → null}
            // the list ends up holding only A.
            if (result.getValue() != null) {
                results.add(result);
            }
        }
        // The whole list is replaced, so every row is redrawn rather than only the changed
        // positions.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public ToggleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchResultBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.list_item_search_result, parent, false);
        return new ToggleViewHolder(parent.getContext(), binding);
    }

    @Override
    public void onBindViewHolder(ToggleViewHolder holder, int position) {
        UUID definition = results.get(position).getKey();
        DatasetDefinitionResult result = results.get(position).getValue();
        Context context = holder.context;
        SearchResultBinding binding = holder.holder;
        binding.searchResultDefinitionInfo.setText(result.definitionInfo);
        String entryInfo = context.getString(R.string.search_result_field_content_entry, DateFormats.format(result.entryCreated, context));
        binding.searchResultEntryInfo.setText(entryInfo);
        // The size both picks the plural wording and fills in its number, so 1 and 3 matches can
        // read differently, each showing its count.
        binding.searchResultMatchCount.setText(context.getResources().getQuantityString(
                R.plurals.search_result_field_content_match_count, result.matches.size(), result.matches.size()));
        binding.searchResultMatches.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                new ArrayList<>(result.matches.keySet())));
        binding.searchResultMatchesEmpty.setVisibility(result.matches.isEmpty() ? View.VISIBLE : View.GONE);
        // Collapsed on every bind, so a recycled row never carries an expansion over to another
        // definition.
        binding.searchResultMatchesContainer.setVisibility(View.GONE);
        binding.getRoot().setOnClickListener(new ClickHandler(21, holder));
        binding.getRoot().setOnLongClickListener(view -> {
            // The first action passes the definition id as it is; the second wraps the entry id in
            // SearchEntryContext.
            List actions = Arrays.asList(
                    new ContextAction(R.drawable.ic_action_copy, context.getString(R.string.search_result_context_copy_definition_title),
                            context.getString(R.string.search_result_context_copy_definition_hint), new ActionTask(holder, 9, definition), null),
                    new ContextAction(R.drawable.ic_action_copy, context.getString(R.string.search_result_context_copy_entry_title),
                            context.getString(R.string.search_result_context_copy_entry_hint),
                            new ActionTask(holder, 10, new SearchEntryContext(result.entryId)), null));
            new EntryActionsDialog(result.definitionInfo, entryInfo, actions).show(FragmentManager.findFragmentManager(view),
                    "stasis.client_android.activities.views.context.EntryActionsContextDialogFragment");
            // Returning true consumes the long press, so the row's click handler does not also
            // run.
            return true;
        });
    }
}
