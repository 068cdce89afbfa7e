package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stasis.client.android.R;

/**
 * Adapter of the search screen's results: one row (list_item_search_result) per definition whose
 * latest entry matched, with the matching paths listed under it; tapping a row shows or hides them.
 */
public final class SearchResultsHolder extends RecyclerView.Adapter<ToggleViewHolder> {
    public final List<DatasetDefinitionResult> results = new ArrayList<>();

    /** Replaces the shown results with the definitions that matched in the response. */
    public void update(SearchResult response) {
        results.clear();
        for (DatasetDefinitionResult result : response.matches.values()) {
            if (result != null) {
                results.add(result);
            }
        }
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
        DatasetDefinitionResult result = results.get(position);
        Context context = holder.context;
        SearchResultBinding binding = holder.holder;
        binding.searchResultDefinitionInfo.setText(result.definitionInfo);
        binding.searchResultEntryInfo.setText(context.getString(R.string.search_result_field_content_entry,
                DateFormats.format(result.entryCreated, context)));
        binding.searchResultMatchCount.setText(context.getResources().getQuantityString(
                R.plurals.search_result_field_content_match_count, result.matches.size(), result.matches.size()));
        binding.searchResultMatches.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                new ArrayList<>(result.matches.keySet())));
        binding.searchResultMatchesEmpty.setVisibility(result.matches.isEmpty() ? View.VISIBLE : View.GONE);
        binding.searchResultMatchesContainer.setVisibility(View.GONE);
        binding.getRoot().setOnClickListener(new ClickHandler(21, holder));
    }
}
