package stasis.client_android.activities.fragments.schedules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import stasis.client.android.R;
import stasis.client_android.activities.MainActivity;
import stasis.client_android.activities.MainActivityTest;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.persistence.NewDevice;
import stasis.client_android.scheduling.SchedulerService;
import unnamed.AssignmentItem;
import unnamed.BackupField;
import unnamed.DatasetsStore;
import unnamed.ScheduleExtras;

/** The schedules screen: local schedules, their form, assignments, alarms and removal. */
@RunWith(RobolectricTestRunner.class)
public class SchedulesFragmentTest {
    private final DatasetDefinition definition = new DatasetDefinition(UUID.randomUUID(), "photos", UUID.randomUUID(), 2,
            new DatasetDefinition.Retention(DatasetDefinition.Retention.Policy.All.INSTANCE, Duration.ofDays(1)),
            new DatasetDefinition.Retention(DatasetDefinition.Retention.Policy.All.INSTANCE, Duration.ofDays(1)),
            Instant.now(), Instant.now());

    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The schedules screen, bound to the scheduler service as the system would bind it. */
    private SchedulesFragment open(boolean exactAlarms) throws Exception {
        NewDevice.databases();
        ShadowAlarmManager.setCanScheduleExactAlarms(exactAlarms);
        MainActivity activity = MainActivityTest.start();
        Application application = RuntimeEnvironment.getApplication();
        SchedulerService service = Robolectric.buildService(SchedulerService.class).create().get();
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, SchedulerService.class),
                service.onBind(new Intent()));
        new ViewModelProvider(activity).get(DatasetsStore.class).definitions.setValue(Collections.singletonList(definition));
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.item_schedules, 0);
        shadowOf(Looper.getMainLooper()).idle();
        SchedulesFragment fragment = (SchedulesFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0);
        await(() -> fragment.binding.emptyText.getVisibility() == View.VISIBLE || fragment.binding.inactiveText.getVisibility() == View.VISIBLE);
        return fragment;
    }

    private DialogFragment dialog(Fragment host, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    private DialogFragment addSchedule(SchedulesFragment fragment, String info, String amount) {
        fragment.binding.addButton.performClick();
        DialogFragment form = dialog(fragment, "stasis.client_android.activities.fragments.schedules.LocalScheduleFormDialogFragment");
        View view = form.requireView();
        ((TextInputLayout) view.findViewById(R.id.schedule_details_info)).getEditText().setText(info);
        ((TextView) view.findViewById(R.id.duration_amount_input)).setText(amount);
        view.findViewById(R.id.schedule_details_submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /** The schedule rows, laid out. */
    private static RecyclerView rows(SchedulesFragment fragment) {
        RecyclerView list = fragment.binding.schedulesList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, 10000);
        return list;
    }

    private static RecyclerView assignments(SchedulesFragment fragment) {
        RecyclerView list = rows(fragment).getChildAt(0).findViewById(R.id.schedule_assignments);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, 10000);
        return list;
    }

    private void confirm(Fragment host) {
        DialogFragment confirm = dialog(host, "stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void removeSchedule(SchedulesFragment fragment) {
        rows(fragment).getChildAt(0).performLongClick();
        DialogFragment actions = dialog(fragment, "stasis.client_android.activities.views.context.EntryActionsContextDialogFragment");
        ListView list = actions.requireView().findViewById(R.id.entry_actions);
        list.getAdapter().getView(1, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsAssignsFiresAndRemovesALocalSchedule() throws Exception {
        SchedulesFragment fragment = open(true);
        addSchedule(fragment, "nightly", "1");
        await(() -> rows(fragment).getChildCount() == 1);
        View row = rows(fragment).getChildAt(0);
        assertEquals("nightly", ((TextView) row.findViewById(R.id.schedule_info)).getText().toString());
        assertEquals(View.GONE, fragment.binding.emptyText.getVisibility());

        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.schedule_assignments_container).getVisibility());
        row.findViewById(R.id.schedule_assignment_add).performClick();
        DialogFragment assign = dialog(fragment, "stasis.client_android.activities.fragments.schedules.ScheduleAssignmentFormDialogFragment");
        ((AutoCompleteTextView) assign.requireView().findViewById(R.id.assignment_details_definition_input))
                .setText("photos (" + definition.id.toString().substring(24) + ")", false);
        assign.requireView().findViewById(R.id.assignment_details_submit_button).performClick();
        assertEquals("Schedule assigned", ShadowToast.getTextOfLatestToast());
        await(() -> assignments(fragment).getChildCount() == 1);
        assertEquals("Backup of definition " + definition.id.toString().substring(0, 8),
                ((TextView) assignments(fragment).getChildAt(0).findViewById(R.id.assignment_title)).getText().toString());

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        AssignmentItem item = ScheduleExtras.readScheduleExtra(fired, SchedulerService.ExtraSchedule);
        assertEquals(definition.id, ((BackupField) item.assignment).definition);

        removeSchedule(fragment);
        DialogFragment refused = dialog(fragment, "stasis.client_android.activities.views.dialogs.InformationDialogFragment");
        assertEquals("Schedule can not be removed", ((stasis.client_android.activities.views.dialogs.InformationDialogFragment) refused).title);
        refused.dismiss();

        assignments(fragment).getChildAt(0).findViewById(R.id.assignment_remove_button).performClick();
        confirm(fragment);
        assertEquals("Schedule assignment removed", ShadowToast.getTextOfLatestToast());
        await(() -> assignments(fragment).getChildCount() == 0);
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());

        removeSchedule(fragment);
        confirm(fragment);
        assertEquals("Schedule removed", ShadowToast.getTextOfLatestToast());
        await(() -> fragment.binding.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(fragment).getChildCount());
    }

    @Test
    public void refusesAScheduleWithoutInfoOrPositiveAmount() throws Exception {
        SchedulesFragment fragment = open(true);
        DialogFragment form = addSchedule(fragment, "", "0");
        View view = form.requireView();
        assertEquals("Info must be provided", ((TextInputLayout) view.findViewById(R.id.schedule_details_info)).getError().toString());
        assertEquals("A positive amount must be provided", ((TextInputLayout) view.findViewById(R.id.duration_amount)).getError().toString());
        assertTrue(form.getDialog().isShowing());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.binding.emptyText.getVisibility());
    }

    @Test
    public void isInactiveWithoutExactAlarms() throws Exception {
        SchedulesFragment fragment = open(false);
        assertEquals(View.VISIBLE, fragment.binding.inactiveText.getVisibility());
        assertEquals(View.GONE, fragment.binding.addButton.getVisibility());
        assertEquals(View.GONE, fragment.binding.schedulesList.getVisibility());
    }
}
