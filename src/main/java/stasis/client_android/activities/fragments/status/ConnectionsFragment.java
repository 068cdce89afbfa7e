/*
 * Shows one row per known server with its reachability and the time of that report, and rebuilds
 * the whole list each time the observed server map changes. onCreateView inflates a LinearLayout,
 * keeps its empty-list placeholder, and observes the map held in the navigator's
 * scopeState.tertiary for as long as the fragment's view lives.
 */
package stasis.client_android.activities.fragments.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.Map;

import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import unnamed.DateFormats;
import unnamed.ListItemServerConnectionBinding;
import unnamed.ServerState;

/**
 * The status screen's connections part: each server the client talks to, as the server tracker
 * (the server monitor's reports) last found it.
 */
public class ConnectionsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout connections = (LinearLayout) DataBindingUtil.inflate(inflater, R.layout.fragment_connections, container, false).getRoot();
        View none = connections.findViewById(R.id.connections_none);
        ((ClientApplication) requireActivity().getApplication()).navigator().scopeState.tertiary.getState()
                .observe(getViewLifecycleOwner(), servers -> {
                    // Clearing all children also removes the placeholder, so it is added back
                    // first. Each update therefore ends with the placeholder followed by one row
                    // per map entry, and no rows are left over from an earlier map.
                    connections.removeAllViews();
                    connections.addView(none);
                    none.setVisibility(servers.isEmpty() ? View.VISIBLE : View.GONE);
                    for (Map.Entry<String, ServerState> server : servers.entrySet()) {
                        // Inflating with attachToRoot set to true adds each row to the list
                        // straight away, in the map's iteration order.
                        ListItemServerConnectionBinding row = DataBindingUtil.inflate(inflater, R.layout.list_item_server_connection, connections, true);
                        ServerState state = server.getValue();
                        row.serverConnectionInfo.setText(server.getKey());
                        // The detail text uses the reachable or unreachable string and fills it
                        // with the report's timestamp as DateFormats renders it.
                        row.serverConnectionDetails.setText(getString(
                                state.reachable ? R.string.server_connection_reachable : R.string.server_connection_unreachable,
                                DateFormats.formatDateTime(state.timestamp, requireContext())));
                    }
                });
        return connections;
    }
}
