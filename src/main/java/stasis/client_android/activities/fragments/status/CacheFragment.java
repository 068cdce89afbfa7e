package stasis.client_android.activities.fragments.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import stasis.client.android.R;
import unnamed.CacheStats;
import unnamed.DiskCacheFactory;
import unnamed.ListItemCacheStatsBinding;

/**
 * The status screen's cache part: the counts of the app's file caches (DiskCacheFactory.cacheHolder).
 */
public class CacheFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_status_list, container, false);
        view.findViewById(R.id.status_list).setVisibility(View.GONE);
        view.findViewById(R.id.status_list_message).setVisibility(View.GONE);
        CacheStats stats = (CacheStats) DiskCacheFactory.cacheHolder.get();
        View row = ((ListItemCacheStatsBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_cache_stats, view, true)).getRoot();
        ((TextView) row.findViewById(R.id.cache_stats_target)).setText(R.string.cache_stats_target_files);
        ((TextView) row.findViewById(R.id.cache_stats_hits)).setText(getString(R.string.cache_stats_hits, stats.hits));
        ((TextView) row.findViewById(R.id.cache_stats_misses)).setText(getString(R.string.cache_stats_misses, stats.misses));
        ((TextView) row.findViewById(R.id.cache_stats_loads)).setText(getString(R.string.cache_stats_loads, stats.loads));
        ((TextView) row.findViewById(R.id.cache_stats_evictions)).setText(getString(R.string.cache_stats_evictions, stats.evictions));
        return view;
    }
}
