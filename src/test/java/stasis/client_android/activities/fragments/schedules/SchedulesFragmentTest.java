/*
 * Drives the schedules screen of a reset, logged-in device against a BackupServer. It creates,
 * updates, assigns and removes local schedules, lists and assigns server schedules, and checks the
 * alarms the scheduler service sets for assignments. open sets whether exact alarms are allowed,
 * creates a SchedulerService and registers its binder so the fragment's bind reaches that
 * instance. It then waits until the screen settles in one of its states. Fired alarms are replayed
 * by handing each alarm's saved intent back to a service.
 */
package stasis.client_android.activities.fragments.schedules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Map;
import java.util.UUID;

import stasis.client.android.R;
import stasis.client_android.Screens;
import stasis.client_android.activities.MainActivity;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.persistence.NewDevice;
import stasis.client_android.scheduling.SchedulerService;
import stubs.BackupServer;
import stubs.DatasetEndpoints;
import stubs.ScheduleEndpoints;
import unnamed.AssignmentItem;
import unnamed.BackupField;
import unnamed.DateFormats;
import unnamed.NotificationChannelSpec;
import unnamed.ScheduleExtras;

/** The schedules screen: local and server schedules, the local form, assignments, alarms and removal. */
@RunWith(RobolectricTestRunner.class)
public class SchedulesFragmentTest {
    /**
     * Each test instance starts its own server with a definition named photos; stop shuts the
     * server down.
     */
    private final BackupServer server = BackupServer.start("user", "password");
    private final DatasetDefinition definition = Screens.definition(server, "photos");

    /**
     * Needed because the field initializers above can throw checked exceptions.
     */
    public SchedulesFragmentTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The schedules screen, bound to the scheduler service as the system would bind it. */
    private SchedulesFragment open(boolean exactAlarms) throws Exception {
        NewDevice.databases();
        // Set before the screen opens, since the screen's active or inactive layout depends on it;
        // isInactiveWithoutExactAlarms passes false.
        ShadowAlarmManager.setCanScheduleExactAlarms(exactAlarms);
        MainActivity activity = Screens.loggedIn(server);
        Application application = RuntimeEnvironment.getApplication();
        SchedulerService service = Robolectric.buildService(SchedulerService.class).create().get();
        // Registers the created service's binder for its component name, so a bindService for
        // SchedulerService connects to this instance; tests later reach it as fragment.service.
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, SchedulerService.class),
                service.onBind(new Intent()));
        SchedulesFragment fragment = Screens.open(activity, R.id.item_schedules);
        // The screen has settled when it shows the empty text, the inactive text or at least one
        // schedule.
        Screens.await(() -> fragment.binding.emptyText.getVisibility() == View.VISIBLE || fragment.binding.inactiveText.getVisibility() == View.VISIBLE
                || fragment.adapter.getItemCount() > 0);
        return fragment;
    }

    private DialogFragment addSchedule(SchedulesFragment fragment, String info, String amount) {
        fragment.binding.addButton.performClick();
        DialogFragment form = Screens.dialog(fragment, "stasis.client_android.activities.fragments.schedules.LocalScheduleFormDialogFragment");
        View view = form.requireView();
        ((TextInputLayout) view.findViewById(R.id.schedule_details_info)).getEditText().setText(info);
        ((TextView) view.findViewById(R.id.duration_amount_input)).setText(amount);
        view.findViewById(R.id.schedule_details_submit_button).performClick();
        // Idling applies the submit's result, either a saved row or field errors, before the form
        // is returned for checks.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /** The schedule rows, laid out. */
    private static RecyclerView rows(SchedulesFragment fragment) {
        RecyclerView list = fragment.binding.schedulesList;
        // Laid out tall enough for every schedule row to be bound as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, 10000);
        return list;
    }

    private static RecyclerView assignments(SchedulesFragment fragment) {
        // Reads the assignments of the first row only; that row must be expanded for its nested
        // list to have children.
        RecyclerView list = rows(fragment).getChildAt(0).findViewById(R.id.schedule_assignments);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, 10000);
        return list;
    }

    /** Opens the row and assigns its schedule to the definition. */
    private void assign(SchedulesFragment fragment, View row) throws Exception {
        row.performClick();
        // Clicking a row expands it and shows its assignments container.
        assertEquals(View.VISIBLE, row.findViewById(R.id.schedule_assignments_container).getVisibility());
        row.findViewById(R.id.schedule_assignment_add).performClick();
        DialogFragment assign = Screens.dialog(fragment, "stasis.client_android.activities.fragments.schedules.ScheduleAssignmentFormDialogFragment");
        ((AutoCompleteTextView) assign.requireView().findViewById(R.id.assignment_details_definition_input))
                .setText("photos (" + definition.id.toString().substring(24) + ")", false);
        assign.requireView().findViewById(R.id.assignment_details_submit_button).performClick();
        assertEquals("Schedule assigned", ShadowToast.getTextOfLatestToast());
        // Waits for exactly one assignment row, so assign expects a schedule that has no
        // assignment yet.
        Screens.await(() -> assignments(fragment).getChildCount() == 1);
    }

    /** Runs an action of the first schedule's long press: 0 update, 1 remove. */
    private void contextAction(SchedulesFragment fragment, int action) {
        rows(fragment).getChildAt(0).performLongClick();
        DialogFragment actions = Screens.dialog(fragment, "stasis.client_android.activities.views.context.EntryActionsContextDialogFragment");
        ListView list = actions.requireView().findViewById(R.id.entry_actions);
        list.getAdapter().getView(action, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsAssignsFiresAndRemovesALocalSchedule() throws Exception {
        SchedulesFragment fragment = open(true);
        addSchedule(fragment, "nightly", "1");
        Screens.await(() -> rows(fragment).getChildCount() == 1);
        assertEquals(View.GONE, fragment.binding.emptyText.getVisibility());
        // Action 0 opens the local schedule form filled with the schedule's current values.
        contextAction(fragment, 0);
        DialogFragment update = Screens.dialog(fragment, "stasis.client_android.activities.fragments.schedules.LocalScheduleFormDialogFragment");
        TextInputLayout info = update.requireView().findViewById(R.id.schedule_details_info);
        assertEquals("nightly", info.getEditText().getText().toString());
        info.getEditText().setText("nightly backup");
        update.requireView().findViewById(R.id.schedule_details_submit_button).performClick();
        Screens.await(() -> ((TextView) rows(fragment).getChildAt(0).findViewById(R.id.schedule_info)).getText().toString().equals("nightly backup"));
        assign(fragment, rows(fragment).getChildAt(0));
        // The title uses the first 8 characters of the id, which is the first group of the UUID
        // text.
        assertEquals("Backup of definition " + definition.id.toString().substring(0, 8),
                ((TextView) assignments(fragment).getChildAt(0).findViewById(R.id.assignment_title)).getText().toString());

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Assigning the schedule set an alarm for its next time.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        // The schedule started this minute and repeats hourly: its next time is within the hour.
        long now = System.currentTimeMillis();
        // 3_600_000 ms is one hour; the trigger must fall after now and no more than an hour
        // later.
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + 3_600_000);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The fired intent carries the assignment item; its backup field names the assigned
        // definition.
        AssignmentItem item = ScheduleExtras.readScheduleExtra(fired, SchedulerService.ExtraSchedule);
        assertEquals(definition.id, ((BackupField) item.assignment).definition);

        // The alarm goes off on Wi-Fi: the definition's backup runs (of its rule's folder) and is told of.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Path folder = Files.createTempDirectory("scheduled");
        Files.writeString(folder.resolve("a.txt"), "backed up on schedule");
        // Adds a rule including the folder for this definition, so the scheduled backup has a file
        // to store.
        Screens.include(RuntimeEnvironment.getApplication(), folder, definition.id);
        // A new service is created with the fired intent and started with flags 0 and start id 1,
        // the way the alarm's delivery would start it.
        Robolectric.buildService(SchedulerService.class, fired).create().startCommand(0, 1);
        Map<UUID, Map<String, Object>> entries = server.group(DatasetEndpoints.class).entries;
        // The backup has run once the server holds an entry for this definition.
        Screens.await(() -> entries.values().stream().anyMatch(entry -> definition.id.toString().equals(entry.get("definition"))));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification started = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(NotificationChannelSpec.SCHEDULING.id, started.getChannelId());
        assertEquals("Backup", shadowOf(started).getContentTitle().toString());

        // Removal is refused while the schedule still has an assignment; an information dialog
        // says so.
        contextAction(fragment, 1);
        DialogFragment refused = Screens.dialog(fragment, "stasis.client_android.activities.views.dialogs.InformationDialogFragment");
        assertEquals("Schedule can not be removed", ((stasis.client_android.activities.views.dialogs.InformationDialogFragment) refused).title);
        refused.dismiss();

        assignments(fragment).getChildAt(0).findViewById(R.id.assignment_remove_button).performClick();
        Screens.confirm(fragment);
        assertEquals("Schedule assignment removed", ShadowToast.getTextOfLatestToast());
        Screens.await(() -> assignments(fragment).getChildCount() == 0);
        // Removing the only assignment also cancels its alarm, so no alarm is pending.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());

        // With no assignment left, removal asks for confirmation and then succeeds.
        contextAction(fragment, 1);
        Screens.confirm(fragment);
        assertEquals("Schedule removed", ShadowToast.getTextOfLatestToast());
        Screens.await(() -> fragment.binding.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(fragment).getChildCount());
    }

    @Test
    public void listsAndAssignsAServerScheduleWhoseAlarmIsSetAgainOnceFired() throws Exception {
        // Whole seconds, so the start shown on the row can be matched against the text formatted
        // from this value.
        LocalDateTime start = LocalDateTime.now().withNano(0);
        // Repeats every 3 seconds, so the alarm comes due within the test.
        server.group(ScheduleEndpoints.class).add("every few seconds", start, Duration.ofSeconds(3));
        SchedulesFragment fragment = open(true);
        Screens.await(() -> rows(fragment).getChildCount() == 1);
        View row = rows(fragment).getChildAt(0);
        assertEquals("every few seconds", ((TextView) row.findViewById(R.id.schedule_info)).getText().toString());
        String started = DateFormats.formatDateTime(start.atZone(ZoneId.systemDefault()).toInstant(), fragment.requireContext());
        assertEquals("Starts " + started + ", repeats every 3 seconds", ((TextView) row.findViewById(R.id.schedule_details)).getText().toString());
        // Server schedules have no long-press actions: performLongClick returns false because
        // nothing consumes it.
        assertFalse(row.performLongClick());
        assign(fragment, row);

        // Its alarm goes off once its time has come, and is set again at its next time.
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        Screens.await(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // Sleeps until 10 ms past the trigger time, or not at all if it has already passed. For
        // example, a trigger 2 s ahead gives a 2010 ms sleep.
        Thread.sleep(Math.max(0, alarm.triggerAtTime - System.currentTimeMillis() + 10));
        // The saved intent is delivered to the fragment's bound service as the alarm would deliver
        // it.
        fragment.service.onStartCommand(shadowOf(alarm.operation).getSavedIntent(), 0, 1);
        // A later trigger time shows the service set the alarm again for the next repetition.
        Screens.await(() -> shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime > alarm.triggerAtTime);
        // On Robolectric's metered network the backup is held back, and told so.
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals("Failed: A backup cannot be started now; check the active restrictions and permissions.",
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString());
    }

    @Test
    public void refusesAScheduleWithoutInfoOrPositiveAmount() throws Exception {
        SchedulesFragment fragment = open(true);
        // Empty info and amount 0 each fail their own check, and both errors are shown together.
        DialogFragment form = addSchedule(fragment, "", "0");
        View view = form.requireView();
        assertEquals("Info must be provided", ((TextInputLayout) view.findViewById(R.id.schedule_details_info)).getError().toString());
        assertEquals("A positive amount must be provided", ((TextInputLayout) view.findViewById(R.id.duration_amount)).getError().toString());
        assertTrue(form.getDialog().isShowing());
        // Waiting and then idling lets any save show up; the empty text still showing means no
        // schedule was stored.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.binding.emptyText.getVisibility());
    }

    @Test
    public void isInactiveWithoutExactAlarms() throws Exception {
        SchedulesFragment fragment = open(false);
        assertEquals(View.VISIBLE, fragment.binding.inactiveText.getVisibility());
        // Without exact alarms, both adding and listing schedules are hidden.
        assertEquals(View.GONE, fragment.binding.addButton.getVisibility());
        assertEquals(View.GONE, fragment.binding.schedulesList.getVisibility());
        // Allowed in the system settings: active once the screen resumes.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // onResume is called directly to make the screen check the permission again, as returning
        // from the system settings would.
        fragment.onResume();
        assertEquals(View.VISIBLE, fragment.binding.emptyText.getVisibility());
    }
}
