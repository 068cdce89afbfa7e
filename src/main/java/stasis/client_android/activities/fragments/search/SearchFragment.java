package stasis.client_android.activities.fragments.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.time.Duration;
import java.time.Instant;
import java.util.regex.Pattern;

import kotlin.text.Regex;

import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import unnamed.ClickHandler;
import unnamed.DatasetSearch;
import unnamed.DateFormats;
import unnamed.FragmentStateConsumer;
import unnamed.SearchBinding;
import unnamed.SearchQuery;
import unnamed.SearchResultsHolder;
import unnamed.SwitchingLambda;
import unnamed.SwitchingSupplier;

/**
 * Search screen: a pattern (matched literally, anywhere in a path) and the date the backups
 * searched were made until (today unless one is picked), with the matches of each definition's
 * latest entry then. While results show, the query and date are hidden; a tap on the screen shows
 * them again.
 */
public class SearchFragment extends Fragment {
    /** The pattern of the last search, as its results arrive. */
    public static Regex searchPattern;
    /** The white space around the search text, which is not searched for. */
    public static final Pattern filterPattern = Pattern.compile("^\\s+|\\s+$");

    public SearchBinding binding;
    /** The picker of the until date; null until it is opened. */
    public MaterialDatePicker<Long> untilPicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = requireContext();
        SearchResultsHolder results = new SearchResultsHolder();
        binding.searchResults.setLayoutManager(new LinearLayoutManager(context));
        binding.searchResults.setAdapter(results);
        binding.searchUntil.dateText.setText(DateFormats.format(Instant.now(), context));
        binding.searchUntil.dateText.setOnClickListener(button -> {
            untilPicker = MaterialDatePicker.Builder.datePicker().build();
            untilPicker.addOnPositiveButtonClickListener(selection -> new SwitchingLambda(this, 0, context).invoke(selection));
            untilPicker.show(getChildFragmentManager(), untilPicker.toString());
        });
        binding.getRoot().setOnClickListener(new ClickHandler(20, this));
        binding.searchButton.setOnClickListener(button -> {
            String text = filterPattern.matcher(binding.searchQueryInput.getText()).replaceAll("");
            searchPattern = (Regex) new SwitchingSupplier(1, text).execute();
            Long until = untilPicker != null ? untilPicker.getSelection() : null;
            binding.queryContainer.setVisibility(View.GONE);
            binding.filterContainer.setVisibility(View.GONE);
            binding.searchResults.setVisibility(View.GONE);
            binding.searchResultsEmpty.setVisibility(View.GONE);
            binding.searchInProgress.setVisibility(View.VISIBLE);
            DatasetSearch.results(
                    ((ClientApplication) requireActivity().getApplication()).navigator(),
                    new SearchQuery(searchPattern),
                    until != null ? Instant.ofEpochMilli(until).plus(Duration.ofDays(1)) : Instant.now()
            ).observe(getViewLifecycleOwner(), new FragmentStateConsumer(results, this, text, 1));
        });
    }
}
