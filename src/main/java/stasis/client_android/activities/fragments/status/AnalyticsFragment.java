/*
 * Reads the current AnalyticsEntry once, when the view is created. It sorts copies of its events
 * and failures, then appends one row per event and then one per failure under the shared status
 * list layout. The screen is not refreshed afterwards.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry;
import unnamed.DateFormats;
import unnamed.ListItemAnalyticsEventBinding;
import unnamed.ListItemAnalyticsFailureBinding;
import unnamed.MultiComparator;

/**
 * The status screen's analytics part: the events and failures collected since the analytics were
 * last sent, newest first.
 */
public class AnalyticsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_status_list, container, false);
        // Rows are added straight to the LinearLayout, so the layout's list view is not used and
        // stays hidden.
        view.findViewById(R.id.status_list).setVisibility(View.GONE);
        // The entry is the value held in the AtomicReference at navigator().analytics.fourth at
        // this moment; later changes are not shown.
        AnalyticsEntry entry = (AnalyticsEntry) ((AtomicReference<?>) ((ClientApplication) requireActivity().getApplication())
                .navigator().analytics.fourth).get();
        // Sorting copies leaves the entry's own lists untouched.
        List<AnalyticsEntry.Event> events = new ArrayList<>(entry.getEvents());
        // reversed() flips MultiComparator(3), so whichever event it ranks last is shown first.
        // The same holds for failures with MultiComparator(4).
        events.sort(new MultiComparator(3).reversed());
        List<AnalyticsEntry.Failure> failures = new ArrayList<>(entry.getFailures());
        failures.sort(new MultiComparator(4).reversed());
        // The message shows only when there are neither events nor failures.
        view.findViewById(R.id.status_list_message).setVisibility(events.isEmpty() && failures.isEmpty() ? View.VISIBLE : View.GONE);
        for (AnalyticsEntry.Event event : events) {
            // Rows come after the message, and all event rows come before any failure row.
            ListItemAnalyticsEventBinding row = DataBindingUtil.inflate(inflater, R.layout.list_item_analytics_event, view, true);
            ((TextView) row.getRoot().findViewById(R.id.analytics_event_info)).setText(event.getEvent());
        }
        for (AnalyticsEntry.Failure failure : failures) {
            ListItemAnalyticsFailureBinding row = DataBindingUtil.inflate(inflater, R.layout.list_item_analytics_failure, view, true);
            ((TextView) row.getRoot().findViewById(R.id.analytics_failure_info)).setText(getString(R.string.analytics_failure_field_content,
                    DateFormats.formatDateTime(failure.getTimestamp(), requireContext()), failure.getMessage()));
        }
        return view;
    }
}
