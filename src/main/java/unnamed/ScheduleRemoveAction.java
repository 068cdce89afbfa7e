/*
 * Handles a schedule's remove action. When the list in dialogHost is empty, it shows a
 * confirmation dialog whose confirm runs ScheduleRemovalCallback; otherwise it shows an
 * information dialog whose message names the schedule's info. Both dialogs are shown through the
 * FragmentManager found from the list item's root view, so that view must be attached to a
 * fragment or activity.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import stasis.client.android.R;
import stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment;
import stasis.client_android.activities.views.dialogs.InformationDialogFragment;
import stasis.client_android.lib.model.server.schedules.Schedule;

/**
 * Removal of a schedule from the schedules list: asks for confirmation when the schedule has no
 * assignments, otherwise explains why it can not be removed. (Moved out of the merged
 * DialogActionFunction, its case 3.)
 */
public final class ScheduleRemoveAction implements Task {
    /**
     * These are held as Object and cast back in execute: the list decides which dialog opens,
     * argument is the SchedulesAdapterState, and payload is the Schedule.
     */
    public final Object dialogHost;
    public final Object argument;
    public final Object payload;

    public ScheduleRemoveAction(List dialogHost, SchedulesAdapterState argument, Schedule payload) {
        this.dialogHost = dialogHost;
        this.argument = argument;
        this.payload = payload;
    }

    @Override
    public final Object execute() {
        Unit unit = Unit.INSTANCE;
        List list = (List) dialogHost;
        SchedulesAdapterState state = (SchedulesAdapterState) argument;
        ListItemScheduleBinding settings = state.settings;
        Context context2 = state.context;
        Schedule schedule = (Schedule) payload;
        // An empty list is the only case in which removal is offered. On confirm,
        // ScheduleRemovalCallback removes the schedule by its id through state.timeState and shows
        // a toast.
        if (list.isEmpty()) {
            ConfirmationDialogFragment confirmDialog = new ConfirmationDialogFragment();
            String string2 = context2.getString(R.string.schedule_remove_confirm_title);
            string2.getClass();
            confirmDialog.setTitle(string2);
            confirmDialog.onConfirm = new ScheduleRemovalCallback(state, schedule);
            FragmentManager componentHolder = FragmentManager.findFragmentManager(settings.getRoot());
            componentHolder.getClass();
            confirmDialog.show(componentHolder, "stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment");
        } else {
            InformationDialogFragment infoDialog = new InformationDialogFragment();
            String string2 = context2.getString(R.string.schedule_remove_disabled_title);
            string2.getClass();
            infoDialog.setTitle(string2);
            // The schedule's info is the format argument of the content string.
            String string3 = context2.getString(R.string.schedule_remove_disabled_content, schedule.info);
            string3.getClass();
            infoDialog.setMessage(string3);
            FragmentManager componentHolder = FragmentManager.findFragmentManager(settings.getRoot());
            componentHolder.getClass();
            infoDialog.show(componentHolder, "stasis.client_android.activities.views.dialogs.InformationDialogFragment");
        }
        return unit;
    }
}
