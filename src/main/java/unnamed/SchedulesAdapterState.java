package unnamed;

import android.content.Context;

import stasis.client_android.activities.fragments.schedules.SchedulesFragment;

/**
 * Holds one schedule item's binding together with its context, fragment, resources and four state
 * callbacks.
 */
public final class SchedulesAdapterState extends BaseViewHolder2 {

    public final Context context;
    public final ScheduleItemBinding settings;
    public final ComponentHolder resources;
    public final Fragment fragment;

    public final Continuation2 listState;
    public final Continuation2 detailState;
    public final Continuation2 dateState;
    public final Continuation2 timeState;

    public SchedulesAdapterState(
            Context context,
            ScheduleItemBinding settings,
            ComponentHolder resources,
            SchedulesFragment fragment,
            ScheduleStateCallback listState,
            ScheduleStateCallback detailState,
            ScheduleTimeCallback dateState,
            ScheduleTimeCallback timeState
    ) {
        // The view holder's root view is the binding's root, so the binding must be inflated
        // first.
        super(settings.root);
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
