/*
 * View holder for one schedule list row. It wraps the binding's root view and keeps the context,
 * fragment manager, fragment and four function callbacks. It only stores these values; nothing
 * here invokes the callbacks.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import stasis.client_android.activities.fragments.schedules.SchedulesFragment;

public final class SchedulesAdapterState extends RecyclerView.ViewHolder {

    public final Context context;
    public final ListItemScheduleBinding settings;
    public final FragmentManager resources;
    public final Fragment fragment;

    public final Function1 listState;
    public final Function1 detailState;
    public final Function1 dateState;
    public final Function1 timeState;

    public SchedulesAdapterState(
            Context context,
            ListItemScheduleBinding settings,
            FragmentManager resources,
            SchedulesFragment fragment,
            Function1 listState,
            Function1 detailState,
            Function1 dateState,
            Function1 timeState
    ) {
        // The item view is the binding's root, so the binding must already be inflated when the
        // holder is created.
        super(settings.getRoot());
        this.context = context;
        this.settings = settings;
        this.resources = resources;
        this.fragment = fragment;
        this.listState = listState;
        this.detailState = detailState;
        this.dateState = dateState;
        this.timeState = timeState;
    }
}
