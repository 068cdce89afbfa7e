/*
 * Shows one row with the file cache's hits, misses, loads and evictions. If the API client exists
 * and its queries are a TimedCache, it then groups that cache's keys by query name. Each group
 * gets one row with the group's latest refresh time and the number of entries it holds.
 */
package stasis.client_android.activities.fragments.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.time.Instant;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import unnamed.CacheStats;
import unnamed.DateFormats;
import unnamed.DiskCacheFactory;
import unnamed.KeyedQuery;
import unnamed.ListItemCacheRefreshTargetStatsBinding;
import unnamed.ListItemCacheStatsBinding;
import unnamed.ServerApiClient;
import unnamed.TimedCache;

/**
 * The status screen's cache part: the counts of the app's file caches (DiskCacheFactory.cacheHolder),
 * then each refresh target the API client keeps (its KeyedQuery name: all dataset definitions, the
 * latest entries of definitions) with its last refresh and the entries it holds.
 */
public class CacheFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_status_list, container, false);
        // Rows are appended directly to the LinearLayout, so both the list view and the empty
        // message are hidden; the file cache row is always present.
        view.findViewById(R.id.status_list).setVisibility(View.GONE);
        view.findViewById(R.id.status_list_message).setVisibility(View.GONE);
        // The stats are read once, at view creation, and are not refreshed while the screen shows.
        CacheStats stats = (CacheStats) DiskCacheFactory.cacheHolder.get();
        View row = ((ListItemCacheStatsBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_cache_stats, view, true)).getRoot();
        ((TextView) row.findViewById(R.id.cache_stats_target)).setText(R.string.cache_stats_target_files);
        ((TextView) row.findViewById(R.id.cache_stats_hits)).setText(getString(R.string.cache_stats_hits, stats.hits));
        ((TextView) row.findViewById(R.id.cache_stats_misses)).setText(getString(R.string.cache_stats_misses, stats.misses));
        ((TextView) row.findViewById(R.id.cache_stats_loads)).setText(getString(R.string.cache_stats_loads, stats.loads));
        ((TextView) row.findViewById(R.id.cache_stats_evictions)).setText(getString(R.string.cache_stats_evictions, stats.evictions));

        // When clientKey is null, only the file cache row is shown.
        ServerApiClient api = ((ClientApplication) requireActivity().getApplication()).navigator().clientKey;
        // Only a TimedCache exposes refresh times, so any other kind of queries adds no rows.
        if (api != null && api.queries instanceof TimedCache) {
            TimedCache queries = (TimedCache) api.queries;
            // TreeMaps sort the rows by target name and merge keys that share a name into one row.
            Map<String, Instant> refreshed = new TreeMap<>();
            Map<String, Integer> counts = new TreeMap<>();
            queries.getRefreshed().forEach((key, at) -> {
                String target = ((KeyedQuery) key).getName();
                // The latest refresh time wins. Keys of one name refreshed at 10:00 and 10:05 show
                // 10:05.
                refreshed.merge(target, at, (a, b) -> a.isAfter(b) ? a : b);
                // The value is read from the store by the same key. A key with no stored entry
                // gives null.
                Object value = queries.getStore().getEntries().get(key);
                // A collection adds its size and anything else, null included, adds 1. Lists of 3
                // and 5 under one name show 8.
                counts.merge(target, value instanceof Collection ? ((Collection<?>) value).size() : 1, Integer::sum);
            });
            // refreshed and counts receive exactly the same target names, so counts.get(target)
            // below is never null.
            refreshed.forEach((target, at) -> {
                View targetRow = ((ListItemCacheRefreshTargetStatsBinding) DataBindingUtil.inflate(
                        inflater, R.layout.list_item_cache_refresh_target_stats, view, true)).getRoot();
                ((TextView) targetRow.findViewById(R.id.cache_refresh_target_stats_target)).setText(target);
                ((TextView) targetRow.findViewById(R.id.cache_refresh_target_stats_last_refresh)).setText(
                        getString(R.string.cache_refresh_target_last_refresh, DateFormats.formatDateTime(at, requireContext())));
                ((TextView) targetRow.findViewById(R.id.cache_refresh_target_stats_counts)).setText(
                        getString(R.string.cache_refresh_target_counts, counts.get(target)));
            });
        }
        return view;
    }
}
