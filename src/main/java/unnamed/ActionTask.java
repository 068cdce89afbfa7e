/*
 * Runs one of several small callbacks, chosen by kind, on two stored objects: it finishes
 * navigation transitions or pops the back stack, reports HTTP/2 stream and settings events to a
 * connection listener, picks a compression encoding for a path, opens rule and schedule form
 * dialogs or a rule-removal confirmation, or copies a definition id or a search entry to the
 * clipboard. The constructors only fill kind, first and second. execute casts first and second to
 * the types its branch expects, so a mismatched pair fails with ClassCastException only when it
 * runs. Every branch returns Unit except the encoding branch, which returns a string.
 */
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;
import androidx.navigation.fragment.FragmentNavigator;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;
import okhttp3.internal.platform.Platform;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.rules.RuleFormDialogFragment;
import stasis.client_android.activities.fragments.schedules.LocalScheduleFormDialogFragment;
import stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment;

public final class ActionTask implements Task {
    /**
     * Selects the branch of execute; values 0 to 9 have their own cases and any other value falls
     * to the default search-entry copy.
     */
    public final int kind;
    /**
     * Both payload slots are untyped; their meaning depends on kind, and each branch casts them
     * itself.
     */
    public final Object first;
    public final Object second;

    /**
     * Kind 5: execute pops the given entry from this state; the flag argument is not stored.
     */
    public ActionTask(NavigatorState navigatorState, NavBackStackEntry navBackStackEntry, boolean flag) {
        this.kind = 5;
        this.first = navigatorState;
        this.second = navBackStackEntry;
    }

    /**
     * Kind 0: only the navigator state and lifecycle owner are kept; the entry and navigator
     * arguments are not stored.
     */
    public ActionTask(NavBackStackEntry navBackStackEntry, NavigatorState navigatorState, FragmentNavigator codec, LifecycleOwner lifecycleOwner) {
        this.kind = 0;
        this.first = navigatorState;
        this.second = lifecycleOwner;
    }

    /**
     * Accepts any kind; nothing here checks that first and second match the types that kind's
     * branch casts to.
     */
    public ActionTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.Task
    public final Object execute() {
        switch (this.kind) {
            case 0:
                NavigatorState navigatorState = (NavigatorState) this.first;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.second;
                // Every entry in transition is marked complete, not only entries tied to this
                // lifecycle owner.
                Iterator it = ((Iterable) navigatorState.getTransitionsInProgress().getValue()).iterator();
                while (it.hasNext()) {
                    NavBackStackEntry navBackStackEntry = (NavBackStackEntry) it.next();
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + navBackStackEntry + " due to fragment " + lifecycleOwner + " viewmodel being cleared");
                    }
                    navigatorState.markTransitionComplete(navBackStackEntry);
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
                    http2Connection.getListener$okhttp().onStream(http2Stream);
                } catch (IOException e) {
                    Platform platform = Platform.get();
                    platform.log("Http2Connection.Listener failure for " + http2Connection.getConnectionName$okhttp(), 4, e);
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
                // Merges the peer's new settings into the connection's, acknowledges them and
                // changes every open stream's window by the change in size; the listener runs
                // later on the connection's queue (case 3). The real reader does this work.
                ((Http2Connection.ReaderRunnable) this.first).applyAndAckSettings(false, (Settings) this.second);
                return Unit.INSTANCE;
            case 3:
                Http2Connection settingsConnection = (Http2Connection) this.first;
                Ref.ObjectRef appliedSettings = (Ref.ObjectRef) this.second;
                // Reads the ref's element only when this runs, so the listener sees whatever
                // settings were stored there by then.
                settingsConnection.getListener$okhttp().onSettings(settingsConnection, (Settings) appliedSettings.element);
                return Unit.INSTANCE;
            case 4:
                CompressionExtensions variantHolder = (CompressionExtensions) this.first;
                Path path = (Path) this.second;
                // Defaults to gzip. Matching is case-sensitive against "." plus each extension, so
                // with {"jpg"} the path /x/a.jpg gives none, while /x/a.JPG and /x/ajpg give gzip.
                // An empty set always yields gzip.
                String encoding = "gzip";
                variantHolder.getClass();
                Set extensions = variantHolder.extensions;
                if (!extensions.isEmpty()) {
                    Iterator extensionIterator = extensions.iterator();
                    while (true) {
                        if (!extensionIterator.hasNext()) {
                            break;
                        } else if (StringsKt.endsWith(path.toString(), "." + ((String) extensionIterator.next()), false)) {
                            encoding = "none";
                            break;
                        }
                    }
                }
                return encoding;
            case 5:
                NavigatorState state = (NavigatorState) this.first;
                NavBackStackEntry upToEntry = (NavBackStackEntry) this.second;
                // Pops upToEntry and every entry above it, passing false so their saved state is
                // not kept.
                state.pop(upToEntry, false);
                return Unit.INSTANCE;
            case 6:
                String ruleKey = (String) this.first;
                RuleEntry ruleEntry = (RuleEntry) this.second;
                RuleFormDialogFragment ruleFormDialogFragment = new RuleFormDialogFragment();
                // The result key is the caller's key plus a fixed suffix, e.g. "rules" becomes
                // "rules-RuleFormDialogFragment". It is stored in the dialog's arguments under its
                // argumentsKey.
                String ruleResultKey = ruleKey.concat("-RuleFormDialogFragment");
                Fragment ruleOwner = ruleFormDialogFragment;
                Bundle bundle = new Bundle();
                bundle.putString(ruleFormDialogFragment.argumentsKey, ruleResultKey);
                ruleOwner.setArguments(bundle);
                // The fragment manager is found from the entry's root view, and the fully
                // qualified class name is used as the show tag.
                ruleFormDialogFragment.show(FragmentManager.findFragmentManager(ruleEntry.holder.getRoot()), "stasis.client_android.activities.fragments.rules.RuleFormDialogFragment");
                return Unit.INSTANCE;
            case 7:
                RuleEntry removalEntry = (RuleEntry) this.first;
                RowModel ruleRemoval = (RowModel) this.second;
                ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
                Context context = removalEntry.context;
                String title = context.getString(R.string.rule_remove_confirm_title);
                confirmationDialogFragment.setTitle(title);
                // The message format receives the rule's directory and then its pattern.
                String message = context.getString(R.string.rule_remove_confirm_content, ruleRemoval.directory, ruleRemoval.pattern);
                confirmationDialogFragment.setMessage(message);
                // On confirm, the removal is handed to a RuleRemovalCallback with the same entry.
                confirmationDialogFragment.onConfirm = new RuleRemovalCallback(removalEntry, ruleRemoval);
                confirmationDialogFragment.show(FragmentManager.findFragmentManager(removalEntry.holder.getRoot()), "stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment");
                return Unit.INSTANCE;
            case 8:
                String scheduleKey = (String) this.first;
                SchedulesAdapterState schedulesAdapterState = (SchedulesAdapterState) this.second;
                LocalScheduleFormDialogFragment localScheduleFormDialogFragment = new LocalScheduleFormDialogFragment();
                // Uses the same key scheme as the rule form: "a" becomes
                // "a-LocalScheduleFormDialogFragment".
                String scheduleResultKey = scheduleKey.concat("-LocalScheduleFormDialogFragment");
                Fragment scheduleOwner = localScheduleFormDialogFragment;
                Bundle scheduleArgs = new Bundle();
                scheduleArgs.putString(localScheduleFormDialogFragment.argumentsKey, scheduleResultKey);
                scheduleOwner.setArguments(scheduleArgs);
                // Here the manager comes from the root view of the adapter state's settings.
                localScheduleFormDialogFragment.show(FragmentManager.findFragmentManager(schedulesAdapterState.settings.getRoot()), "stasis.client_android.activities.fragments.schedules.LocalScheduleFormDialogFragment");
                return Unit.INSTANCE;
            case 9:
                ToggleViewHolder toggleViewHolder = (ToggleViewHolder) this.first;
                UUID uuid = (UUID) this.second;
                Context definitionContext = toggleViewHolder.context;
                Object systemService = definitionContext.getSystemService("clipboard");
                ClipboardManager clipboardManager = (ClipboardManager) systemService;
                String definitionLabel = definitionContext.getString(R.string.search_result_context_copy_definition_label);
                // Copies the UUID's canonical text under a label from resources, then shows a
                // short toast (0 is Toast.LENGTH_SHORT).
                clipboardManager.setPrimaryClip(ClipData.newPlainText(definitionLabel, uuid.toString()));
                Toast.makeText(definitionContext, definitionContext.getString(R.string.search_result_context_copy_definition_clip_created), 0).show();
                return Unit.INSTANCE;
            default:
                // Reached for every kind outside 0 to 9. It copies the entry value's toString the
                // way case 9 does, but with entry-specific strings.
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
