/*
 * Packs many small, unrelated jobs into one Task. The kind given at construction picks a case in
 * execute, which casts the stored argument to the type that case expects and returns its result,
 * often Unit.INSTANCE or null for pure side effects. The largest case builds a navigation
 * controller for a NavHostFragment: it wires the controller to the fragment's lifecycle, view
 * model store and saved state, then sets its graph. A kind with no case ends in
 * IllegalArgumentException.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.SSLPeerUnverifiedException;

import stasis.client.android.R;

public final class DispatchCallable implements Task {
    /**
     * argument must have the type the chosen case casts to, or execute fails with
     * ClassCastException.
     */
    public final int kind;
    public final Object argument;

    public DispatchCallable(final int kind, final Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            // case 0 moved to DatabaseDaoTask.
            case 1: {
                final Object[] array = (Object[])argument;
                // getClass only forces a NullPointerException for a null array before it is
                // wrapped.
                array.getClass();
                return new ArrayCollection(array);
            }
            case 2: {
                return ((Iterable)argument).iterator();
            }
            case 3: {
                ((ComponentRegistry)argument).reportFullyDrawn();
                return null;
            }
            case 4: {
                // Passes SQLite's in-memory database name, so the database is not backed by a
                // file.
                return ((LazyConverter)argument).open(":memory:");
            }
            case 5: {
                ((ResettableHolder) argument).current = null;
                return Unit.INSTANCE;
            }
            // case 6 moved to StartBackupDisabledTask.
            case 7: {
                return (UUID)((DatasetListener)argument).id;
            }
            // case 8 moved to ContentChangedBytesTask.
            case 9: {
                return ((ValueSource)argument).get();
            }
            // case 10 moved to EntryActionsDismissTask.
            // case 11 moved to RuleNodeNameTask.
            case 12: {
                final OpenHelperConfig config = (OpenHelperConfig)argument;
                final Context context = config.context;
                final String name = config.name;
                final RendererImpl holder = new RendererImpl(13);
                holder.value = null;
                final OpenCallback callback = config.callback;
                final SQLiteOpenHelper helper = new androidx.sqlite.db.framework.a(context, name, holder, callback);
                // Write-ahead logging follows the config flag. The helper is returned unopened,
                // since SQLiteOpenHelper opens the database only on first access.
                helper.setWriteAheadLoggingEnabled(config.useWriteAheadLogging);
                return helper;
            }
            case 13: {
                final Task task = (Task)argument;
                List list;
                try {
                    // makes the catch below legal in Java
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The wrapped task's result is returned as is; if the TLS peer is unverified,
                    // the caller gets an empty list instead of the exception.
                    list = (List) task.execute();
                }
                catch (SSLPeerUnverifiedException ex) {
                    list = EmptyList.INSTANCE;
                }
                return list;
            }
            case 14: {
                return (List)argument;
            }
            // case 15 moved to StartBackupDisabledTask.
            case 16: {
                final Http2Connection http2Connection = (Http2Connection)argument;
                http2Connection.getClass();
                try {
                    // makes the catch below legal in Java
                    if (false) {
                        throw (IOException) null;
                    }
                    // A failed ping write closes the whole connection, with PROTOCOL_ERROR as both
                    // codes and the exception as the cause.
                    http2Connection.writer.ping(2, 0, false);
                }
                catch (IOException ex) {
                    final ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.close(protocolError, protocolError, ex);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                final CoroutineContextRef job = ((JobHolder)argument).job;
                // True when the job has not started or has already finished; false only while it
                // is started and not yet done.
                return !job.isStarted() || job.isDone();
            }
            // case 18 moved to DatabaseDaoTask.
            // case 19 moved to FileChecksumTask.
            case 20: {
                final NavHostFragment fragment = (NavHostFragment)argument;
                final Context context = fragment.l();
                if (context != null) {
                    final Controller controller = new Controller(context);
                    final NavigationState state = controller.state;
                    final LifecycleWatcher observer = state.lifecycleObserver;
                    final NavigatorRegistry navigators = state.navigators;
                    final LifecycleHost owner = state.lifecycleOwner;
                    // The shared observer is removed from the previous owner's lifecycle, if there
                    // is one, and added to the fragment's, so it follows one lifecycle at a time.
                    // Nothing changes when the fragment is already the owner.
                    if (fragment != owner) {
                        if (owner != null) {
                            final LifecycleRef lifecycle = owner.getLifecycle();
                            if (lifecycle != null) {
                                lifecycle.removeObserver(observer);
                            }
                        }
                        state.lifecycleOwner = fragment;
                        fragment.V.addObserver(observer);
                    }
                    final ModelStore store = fragment.e();
                    if (!Checks.areEqual(state.viewModel, Converter.forStore(store))) {
                        // The view model store may change only while the back queue is empty;
                        // otherwise the state failure is reported and null is returned.
                        if (!state.backQueue.isEmpty()) {
                            Logger.failState("ViewModelStore should be set before setGraph call");
                            return null;
                        }
                        state.viewModel = Converter.forStore(store);
                    }
                    final Context dialogContext = fragment.S();
                    final FragmentStack dialogManager = fragment.k();
                    dialogManager.getClass();
                    // Two navigators are registered, both built from the fragment's context and
                    // its own fragment manager.
                    navigators.add(new kf0(dialogContext, dialogManager));
                    final Context fragmentContext = fragment.S();
                    final FragmentStack fragmentManager = fragment.k();
                    fragmentManager.getClass();
                    final int containerId = fragment.D;
                    // Container ids 0 and -1 fall back to the default container: 0 becomes
                    // R.id.nav_host_fragment_container, while 42 stays 42.
                    final int resolvedId = containerId == 0 || containerId == -1 ? R.id.nav_host_fragment_container : containerId;
                    navigators.add(new Codec(fragmentContext, fragmentManager, resolvedId));
                    final Bundle savedState = ((SavedStateStore) fragment.Y.registry).consumeRestoredStateForKey("android-support-nav:fragment:navControllerState");
                    // When no saved bundle comes back, the whole restore block is skipped and the
                    // controller keeps its defaults.
                    if (savedState != null) {
                        // The class loader is set first so the parcelables inside the bundle can
                        // be unmarshalled with the app's classes.
                        savedState.setClassLoader(context.getClassLoader());
                        final LinkedHashMap backStackStates = state.backStackStates;
                        Bundle navigatorState;
                        if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                            navigatorState = savedState.getBundle("android-support-nav:controller:navigatorState");
                            // A key that is present but holds null is reported through missingKey
                            // and then fails with the NullPointerException from throw null. The
                            // same guard protects the keys below.
                            if (navigatorState == null) {
                                ViewDragCallback.missingKey("android-support-nav:controller:navigatorState");
                                throw null;
                            }
                        }
                        else {
                            navigatorState = null;
                        }
                        state.navigatorState = navigatorState;
                        state.backStack = savedState.containsKey("android-support-nav:controller:backStack")
                                ? (Bundle[]) ItemMapper.parcelableList(savedState, "android-support-nav:controller:backStack")
                                .toArray(new Bundle[0]) : null;
                        // backStackStates is cleared before the restored entries go in, so no
                        // earlier entries mix with them.
                        backStackStates.clear();
                        // Both parallel keys are required. destIds[i] is paired with ids[i], and
                        // an empty string is stored as null: destIds {5, 7} with ids {"a", ""}
                        // give 5 to "a" and 7 to null. ids.get throws if ids has fewer entries
                        // than destIds.
                        if (savedState.containsKey("android-support-nav:controller:backStackDestIds")
                                && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                            final int[] destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds");
                            if (destIds == null) {
                                ViewDragCallback.missingKey("android-support-nav:controller:backStackDestIds");
                                throw null;
                            }
                            final List ids = savedState.getStringArrayList("android-support-nav:controller:backStackIds");
                            if (ids == null) {
                                ViewDragCallback.missingKey("android-support-nav:controller:backStackIds");
                                throw null;
                            }
                            int index = 0;
                            for (final int destId : destIds) {
                                final int next = index + 1;
                                final Integer key = destId;
                                state.backStackMap.put(key,
                                        !Checks.areEqual(ids.get(index), "") ? (String) ids.get(index) : null);
                                index = next;
                            }
                        }
                        if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                            final List<String> stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates");
                            if (stateIds == null) {
                                ViewDragCallback.missingKey("android-support-nav:controller:backStackStates");
                                throw null;
                            }
                            // Each listed id is read from its own key with the id appended, and
                            // ids without such a key are skipped. Each list that is found is
                            // copied in order into a deque sized to fit.
                            for (final String stateId : stateIds) {
                                if (savedState.containsKey("android-support-nav:controller:backStackStates:" + stateId)) {
                                    final List entries = ItemMapper.parcelableList(savedState,
                                            "android-support-nav:controller:backStackStates:" + stateId);
                                    final int size = entries.size();
                                    final EntryDeque deque = new EntryDeque(size);
                                    for (final Bundle entry : (List<Bundle>) entries) {
                                        deque.addLast(new EntryArgs(entry));
                                    }
                                    backStackStates.put(stateId, deque);
                                }
                            }
                        }
                        final boolean handled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                        // the value only counts as stored when both defaults agree
                        Boolean deepLinkHandled;
                        // Absent key: the false default gives false and the true default gives
                        // true, so the value is null and becomes false. A stored true gives true
                        // at once. A stored false gives false twice and stays false.
                        if (!handled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            deepLinkHandled = null;
                        }
                        else {
                            deepLinkHandled = handled;
                        }
                        controller.deepLinkHandled = deepLinkHandled != null ? deepLinkHandled.booleanValue() : false;
                    }
                    ((SavedStateStore) fragment.Y.registry).registerSavedStateProvider("android-support-nav:fragment:navControllerState", new StateProviderLambda(1, controller));
                    final BaseBundle graphState = ((SavedStateStore) fragment.Y.registry).consumeRestoredStateForKey("android-support-nav:fragment:graphId");
                    if (graphState != null) {
                        // A graph id restored from saved state overwrites the fragment's field
                        // before that field is read below.
                        fragment.e0 = graphState.getInt("android-support-nav:fragment:graphId");
                    }
                    ((SavedStateStore) fragment.Y.registry).registerSavedStateProvider("android-support-nav:fragment:graphId", new StateProviderLambda(2, fragment));
                    final int graphId = fragment.e0;
                    final LazyRef graphInflater = controller.graphInflater;
                    // A nonzero graph id from saved state or the field wins and is set with no
                    // start arguments. Otherwise the id and start arguments come from the
                    // fragment's arguments, and if that id is also 0, no graph is set.
                    if (graphId != 0) {
                        state.setGraph(((GraphInflater)graphInflater.getValue()).inflate(graphId), null);
                    }
                    else {
                        final Bundle arguments = fragment.k;
                        int argumentGraphId = 0;
                        if (arguments != null) {
                            argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId");
                        }
                        final Bundle startArgs = (arguments != null) ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                        if (argumentGraphId != 0) {
                            state.setGraph(((GraphInflater)graphInflater.getValue()).inflate(argumentGraphId), startArgs);
                        }
                    }
                    return controller;
                }
                // Reached when the fragment's context is null; null is returned after the failure
                // is reported.
                Logger.failState("NavController cannot be created before the fragment is attached");
                return null;
            }
            case 21: {
                final BoundCall call = (BoundCall)argument;
                return call.function.apply(call.input);
            }
            case 22: {
                final ByteSource source = (ByteSource)((LazyValue)((SourceProvider)argument).lazySource).getValue();
                return new SourceReader(source);
            }
            // case 23 moved to DatabaseDaoTask.
            case 24: {
                return Converter.convert((Convertible)argument);
            }
            case 25: {
                final LifecycleHost lifecycleHost = (LifecycleProvider)argument;
                lifecycleHost.getLifecycle().addObserver(new RecyclerObserver(0, lifecycleHost));
                return Unit.INSTANCE;
            }
            case 26: {
                return argument;
            }
            // cases 27, 28 and the default (29) moved to EndpointKeyTask.
        }
        // Kinds without a case end here, and the message carries the kind, for example "Unknown
        // kind: 6".
        throw new IllegalArgumentException("Unknown kind: " + kind);
    }
}
