/*
 * Builds the status screen as a list of six fixed entries, each with a title, a details text and
 * an expandable slot that hosts a child fragment for its part. The adapter creates each row view
 * once and caches it in rows. Tapping a row toggles its slot; on the first expansion it adds the
 * matching part fragment into that slot by the slot's generated view id. onStart adds fragments
 * back for slots that are still expanded, while onSaveInstanceState and onDestroyView remove all
 * child fragments. The static helpers load and unavailable are shared by the part fragments to
 * fetch data and to word failures.
 */
package stasis.client_android.activities.fragments.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import unnamed.Failure;
import unnamed.FragmentScope;
import unnamed.FragmentStatusBinding;
import unnamed.ListItemStatusEntryBinding;
import unnamed.MathUtils;
import unnamed.ServerApiClient;
import unnamed.StatusLoadTask;
import unnamed.Try;

/**
 * Status screen: device, user, connections, cache stats, commands and analytics. Each part is a
 * row (ListItemStatusEntryBinding) that a tap expands to show the part's fragment.
 */
public class StatusFragment extends Fragment {
    /**
     * Indexed by list position, together with DETAILS and the switch in part. All three must keep
     * the same order and the same length, because entry indexes both arrays by position.
     */
    private static final int[] TITLES = {
            R.string.status_entry_title_device, R.string.status_entry_title_user, R.string.status_entry_title_connections,
            R.string.status_entry_title_cache, R.string.status_entry_title_commands, R.string.status_entry_title_analytics};
    private static final int[] DETAILS = {
            R.string.status_entry_details_device, R.string.status_entry_details_user, R.string.status_entry_details_connections,
            R.string.status_entry_details_cache, R.string.status_entry_details_commands, R.string.status_entry_details_analytics};

    public FragmentStatusBinding binding;

    /**
     * One slot per entry, null until getView first asks for that position. A fresh array of empty
     * slots replaces it each time the view is created.
     */
    private View[] rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_status, container, false);
        // Each row is made once, so that an expanded part keeps its fragment while the list lays out again.
        rows = new View[TITLES.length];
        binding.listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.length;
            }

            @Override
            public Object getItem(int position) {
                return TITLES[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is never used, so a position gets the same View object on every
                // call.
                if (rows[position] == null) {
                    rows[position] = entry(inflater, parent, position);
                }
                return rows[position];
            }
        });
        return binding.getRoot();
    }

    private View entry(LayoutInflater inflater, ViewGroup parent, int position) {
        ListItemStatusEntryBinding entry = DataBindingUtil.inflate(inflater, R.layout.list_item_status_entry, parent, false);
        entry.statusEntryTitle.setText(TITLES[position]);
        entry.statusEntryDetails.setText(DETAILS[position]);
        entry.statusEntryExpand.setImageResource(R.drawable.ic_status_expand);
        // Every row is inflated from the same layout and would otherwise share one container id. A
        // generated id gives each slot a distinct id, so the child fragment manager can add and
        // find each part by it.
        entry.statusEntryFragment.setId(View.generateViewId());
        entry.statusEntryFragment.setVisibility(View.GONE);
        entry.statusEntryContainer.setOnClickListener(view -> {
            // The slot's visibility is the expanded state. A tap on a collapsed row shows the slot
            // and switches to the collapse icon; a second tap hides it. Collapsing does not remove
            // the fragment, so a later expansion shows the same part without loading it again.
            boolean expand = entry.statusEntryFragment.getVisibility() != View.VISIBLE;
            entry.statusEntryFragment.setVisibility(expand ? View.VISIBLE : View.GONE);
            entry.statusEntryExpand.setImageResource(expand ? R.drawable.ic_status_collapse : R.drawable.ic_status_expand);
            int part = entry.statusEntryFragment.getId();
            // A fragment is added only when the slot has none yet, so repeated expansions never
            // stack a second part. commitNow performs the add before the listener returns.
            if (expand && getChildFragmentManager().findFragmentById(part) == null) {
                getChildFragmentManager().beginTransaction().add(part, part(position)).commitNow();
            }
        });
        return entry.getRoot();
    }

    /**
     * Loads a part's data (StatusLoadTask of the kind) with the API client discovery gave; without
     * one yet, the callback gets a failure saying so.
     */
    static void load(Fragment part, int kind, Function1 callback) {
        ServerApiClient api = ((ClientApplication) part.requireActivity().getApplication()).navigator().clientKey;
        if (api == null) {
            // This failure is delivered synchronously, before load returns, so the part's callback
            // runs while the part is still inside its own onCreateView.
            callback.invoke(new Failure(new IllegalStateException(part.getString(R.string.status_not_connected))));
        } else {
            // The task receives the callback, the client and the kind. It is launched in the
            // part's own FragmentScope rather than in the status screen's scope.
            MathUtils.launch(FragmentScope.scopeOf(part), null, new StatusLoadTask(callback, api, kind), 3);
        }
    }

    /** What a part shows when its data couldn't be had. */
    static String unavailable(Fragment part, Try result) {
        // Casts to Failure again, so only a failed result may be passed. The text shown is the
        // error's message, for example the not-connected text that load builds.
        return part.getString(R.string.status_not_available, ((Failure) result).error.getMessage());
    }

    /**
     * Maps a list position to a new part fragment. Every position above 4 gets AnalyticsFragment,
     * which covers position 5, the last title.
     */
    private static Fragment part(int position) {
        switch (position) {
            case 0:
                return new DeviceDetailsFragment();
            case 1:
                return new UserDetailsFragment();
            case 2:
                return new ConnectionsFragment();
            case 3:
                return new CacheFragment();
            case 4:
                return new CommandsFragment();
            default:
                return new AnalyticsFragment();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // If onSaveInstanceState dropped the parts while the view stayed alive, expanded slots
        // would now be empty. This loop puts a new part in each visible slot and skips rows the
        // adapter has not built yet.
        for (int position = 0; position < rows.length; position++) {
            if (rows[position] == null) {
                continue;
            }
            // DataBindingUtil.getBinding returns the binding that was attached to the cached row
            // root when the row was inflated.
            ListItemStatusEntryBinding entry = DataBindingUtil.getBinding(rows[position]);
            int part = entry.statusEntryFragment.getId();
            if (entry.statusEntryFragment.getVisibility() == View.VISIBLE && getChildFragmentManager().findFragmentById(part) == null) {
                getChildFragmentManager().beginTransaction().add(part, part(position)).commitNow();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The parts are removed before the state is saved, so the fragment manager stores no child
        // fragments that would later be restored into containers whose generated ids no longer
        // exist.
        dropParts();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dropParts();
    }

    /** The parts live in rows made anew with the view, so their fragments are not kept. */
    private void dropParts() {
        for (Fragment part : getChildFragmentManager().getFragments()) {
            // The state-loss variant is needed because onDestroyView can run after the state has
            // been saved, and a plain commitNow would throw at that point.
            getChildFragmentManager().beginTransaction().remove(part).commitNowAllowingStateLoss();
        }
    }
}
