package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import stasis.client.android.R;

/**
 * A single task type whose behavior is picked by kind; what first and second hold, and what
 * execute returns, depends on that kind.
 */
public final class ActionTask implements Task {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionTask(NavigatorState navigatorState, NavBackStackEntry navBackStackEntry, boolean flag) {
        this.kind = 5;
        this.first = navigatorState;
        this.second = navBackStackEntry;
    }

    public ActionTask(NavBackStackEntry navBackStackEntry, NavigatorState navigatorState, Codec codec, LifecycleOwner lifecycleOwner) {
        this.kind = 0;
        this.first = navigatorState;
        this.second = lifecycleOwner;
    }

    public ActionTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.Task
    public final Object execute() {
        // Only filled in by kind 2, and only when the window size changes while streams are open.
        Http2Stream[] streamsToUpdate = null;
        switch (this.kind) {
            case 0:
                NavigatorState navigatorState = (NavigatorState) this.first;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.second;
                // Every stored entry is marked complete, not only entries tied to this lifecycle
                // owner.
                Iterator it = ((Iterable) ((EntryList) navigatorState.entryStore.entries).getAll()).iterator();
                while (it.hasNext()) {
                    NavBackStackEntry navBackStackEntry = (NavBackStackEntry) it.next();
                    if (Codec.isLoggable()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + navBackStackEntry + " due to fragment " + lifecycleOwner + " viewmodel being cleared");
                    }
                    navigatorState.markComplete(navBackStackEntry);
                }
                return Unit.INSTANCE;
            case 1:
                Http2Connection http2Connection = (Http2Connection) this.first;
                Http2Stream http2Stream = (Http2Stream) this.second;
                try {
                    // the listener may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    http2Connection.listener.onStream(http2Stream);
                } catch (IOException e) {
                    Platform platform = Platform.INSTANCE;
                    // A failing listener ends only this stream, closed with PROTOCOL_ERROR; a
                    // failure while closing is dropped.
                    platform.log("Http2Connection.Listener failure for " + http2Connection.hostname, 4, e);
                    try {
                        // closing may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        http2Stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return Unit.INSTANCE;
            case 2:
                SettingsTask settingsTask = (SettingsTask) this.first;
                Settings settings = (Settings) this.second;
                SettingsHolder settingsHolder = new SettingsHolder();
                Http2Connection connection = (Http2Connection) settingsTask.connection;
                long size;
                // The writer lock is taken before the connection lock and held until the ack is
                // written, so the merged peer settings are stored and acknowledged as one step.
                synchronized (connection.writer) {
                    synchronized (connection) {
                        Settings currentSettings = connection.peerSettings;
                        Settings mergedSettings = new Settings();
                        // copy every setting marked in the current mask, then the new ones over them
                        for (int id = 0; id < 10; id++) {
                            if (((1 << id) & currentSettings.mask) != 0) {
                                mergedSettings.set(id, currentSettings.values[id]);
                            }
                        }
                        for (int id = 0; id < 10; id++) {
                            if (((1 << id) & settings.mask) != 0) {
                                mergedSettings.set(id, settings.values[id]);
                            }
                        }
                        settingsHolder.settings = mergedSettings;
                        // Change in size() between old and merged settings, e.g. 65535 to 100000
                        // gives +34465, applied to every open stream's window.
                        size = (long) mergedSettings.size() - currentSettings.size();
                        if (size != 0 && !connection.streams.isEmpty()) {
                            // Streams are copied to an array so their windows can be adjusted
                            // after both connection locks are released.
                            streamsToUpdate = (Http2Stream[]) connection.streams.values().toArray(new Http2Stream[0]);
                        }
                        connection.peerSettings = (Settings) settingsHolder.settings;
                        // The listener runs later on the connection executor, not while these
                        // locks are held.
                        TaskScheduling.schedule(connection.executor, connection.hostname + " onSettings", new ActionTask(connection, 3, settingsHolder));
                    }
                    try {
                        connection.writer.applyAndAckSettings((Settings) settingsHolder.settings);
                    } catch (IOException e2) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        connection.close(errorCode, errorCode, e2);
                    }
                }
                // Each stream is updated under its own monitor. Waiters are woken only when the
                // window grows, since a smaller window cannot unblock them.
                if (streamsToUpdate != null) {
                    for (Http2Stream stream : streamsToUpdate) {
                        synchronized (stream) {
                            stream.windowSize += size;
                            if (size > 0) {
                                stream.notifyAll();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Http2Connection settingsConnection = (Http2Connection) this.first;
                SettingsHolder appliedSettings = (SettingsHolder) this.second;
                settingsConnection.listener.onSettings(settingsConnection, (Settings) appliedSettings.settings);
                return Unit.INSTANCE;
            case 4:
                VariantHolder variantHolder = (VariantHolder) this.first;
                Path path = (Path) this.second;
                String encoding = "gzip";
                variantHolder.getClass();
                Set extensions = (Set) variantHolder.delegate;
                // Returns "none" when the path ends with "." plus any listed extension, else
                // "gzip"; an empty set always gives "gzip". For example "a.zip" with "zip" listed
                // gives "none".
                if (!extensions.isEmpty()) {
                    Iterator extensionIterator = extensions.iterator();
                    while (true) {
                        if (!extensionIterator.hasNext()) {
                            break;
                        } else if (StringsKt__StringsKt.endsWith(path.toString(), "." + ((String) extensionIterator.next()))) {
                            encoding = "none";
                            break;
                        }
                    }
                }
                return encoding;
            case 5:
                NavigatorState state = (NavigatorState) this.first;
                NavBackStackEntry upToEntry = (NavBackStackEntry) this.second;
                // Keeps only the entries before upToEntry; it and all later entries are dropped.
                // If it is absent, the list is rewritten unchanged.
                synchronized (state.lock) {
                    EntryList entryList = state.entries;
                    Iterable currentEntries = (Iterable) entryList.getAll();
                    ArrayList remaining = new ArrayList();
                    for (Object entry : currentEntries) {
                        if (Intrinsics.areEqual((NavBackStackEntry) entry, upToEntry)) {
                            break;
                        }
                        remaining.add(entry);
                    }
                    entryList.replace(null, remaining);
                }
                return Unit.INSTANCE;
            case 6:
                String ruleKey = (String) this.first;
                RuleEntry ruleEntry = (RuleEntry) this.second;
                RuleFormDialogFragment ruleFormDialogFragment = new RuleFormDialogFragment();
                // The dialog's result key is the caller's key plus a fixed suffix, passed in its
                // arguments.
                String ruleResultKey = ruleKey.concat("-RuleFormDialogFragment");
                LifecycleOwner ruleOwner = ruleFormDialogFragment.fragment;
                Bundle bundle = new Bundle();
                bundle.putString(ruleFormDialogFragment.argumentKey, ruleResultKey);
                ruleOwner.setArguments(bundle);
                ruleFormDialogFragment.show(FragmentHostManager.find(ruleEntry.holder.component), "stasis.client_android.activities.fragments.rules.RuleFormDialogFragment");
                return Unit.INSTANCE;
            case 7:
                RuleEntry removalEntry = (RuleEntry) this.first;
                RuleRemoval ruleRemoval = (RuleRemoval) this.second;
                ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
                Context context = removalEntry.context;
                String title = context.getString(R.string.rule_remove_confirm_title);
                confirmationDialogFragment.setTitle(title);
                String message = context.getString(R.string.rule_remove_confirm_content, ruleRemoval.name, ruleRemoval.target);
                confirmationDialogFragment.setMessage(message);
                // On confirm, the removal is handed to a kind 28 handler with the same entry.
                confirmationDialogFragment.onConfirm = new MultiActionHandler(removalEntry, 28, ruleRemoval);
                confirmationDialogFragment.show(FragmentHostManager.find(removalEntry.holder.component), "stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment");
                return Unit.INSTANCE;
            case 8:
                String scheduleKey = (String) this.first;
                SchedulesAdapterState schedulesAdapterState = (SchedulesAdapterState) this.second;
                LocalScheduleFormDialogFragment localScheduleFormDialogFragment = new LocalScheduleFormDialogFragment();
                // The dialog's result key is the caller's key plus a fixed suffix, passed in its
                // arguments.
                String scheduleResultKey = scheduleKey.concat("-LocalScheduleFormDialogFragment");
                LifecycleOwner scheduleOwner = localScheduleFormDialogFragment.fragment;
                Bundle scheduleArgs = new Bundle();
                scheduleArgs.putString(localScheduleFormDialogFragment.argumentKey, scheduleResultKey);
                scheduleOwner.setArguments(scheduleArgs);
                localScheduleFormDialogFragment.show(FragmentHostManager.find(schedulesAdapterState.settings.component), "stasis.client_android.activities.fragments.schedules.LocalScheduleFormDialogFragment");
                return Unit.INSTANCE;
            case 9:
                ToggleViewHolder toggleViewHolder = (ToggleViewHolder) this.first;
                UUID uuid = (UUID) this.second;
                Context definitionContext = toggleViewHolder.context;
                Object systemService = definitionContext.getSystemService("clipboard");
                ClipboardManager clipboardManager = (ClipboardManager) systemService;
                String definitionLabel = definitionContext.getString(R.string.search_result_context_copy_definition_label);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(definitionLabel, uuid.toString()));
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(definitionContext, definitionContext.getString(R.string.search_result_context_copy_definition_clip_created), 0).show();
                return Unit.INSTANCE;
            // Any kind other than 0 to 9 lands here and copies the entry value.
            default:
                ToggleViewHolder entryHolder = (ToggleViewHolder) this.first;
                SearchEntryContext searchEntryContext = (SearchEntryContext) this.second;
                Context entryContext = entryHolder.context;
                Object entryClipboardService = entryContext.getSystemService("clipboard");
                ClipboardManager entryClipboard = (ClipboardManager) entryClipboardService;
                String entryLabel = entryContext.getString(R.string.search_result_context_copy_entry_label);
                entryClipboard.setPrimaryClip(ClipData.newPlainText(entryLabel, searchEntryContext.value.toString()));
                Toast.makeText(entryContext, entryContext.getString(R.string.search_result_context_copy_entry_clip_created), 0).show();
                return Unit.INSTANCE;
        }
    }
}
