/*
 * Runs one of several small callbacks through a single Function1, where the branch is the
 * caseIndex fixed at construction. target and payload are context captured when the handler is
 * built and cast to the types each branch expects. The argument passed to invoke is the runtime
 * value. Branches hand tasks to event callbacks, send an upload request, cancel a queued runnable,
 * adjust route options, resolve a navigation entry or apply an atomic state update.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class MultiActionHandler implements Function1 {
	/**
	 * Selects the branch of invoke; an index with no matching case makes every call throw.
	 */
	public final int caseIndex;
	public final Object target;
	public final Object payload;

	public MultiActionHandler(Object target, int caseIndex, Object payload) {
		this.caseIndex = caseIndex;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * Always builds the navigation-entry branch (case 20); the third argument only picks this
	 * overload and is not stored.
	 */
	public MultiActionHandler(lx1 target, Options payload, EntriesHolder ignored) {
		this.caseIndex = 20;
		this.target = target;
		this.payload = payload;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object invoke(Object argument) {
		int index = caseIndex;
		String text = null;
		switch (index) {
			// case 0 moved to ActiveScheduleInsert.
			// case 1 moved to AssignmentRemovalCallback.
			case 2: {
				ItemBinder binder = (ItemBinder) target;
				ItemData data = (ItemData) payload;
				ItemEvent event = (ItemEvent) argument;
				// The callback receives a new task bundling binder, data and the event itself.
				event.callback.invoke(new ItemTask(binder, data, event, 0));
				return Unit.INSTANCE;
			}
			case 3: {
				MultiViewBinding binding = (MultiViewBinding) target;
				ChangeData data = (ChangeData) payload;
				((ChangeEvent) argument).callback.invoke(new ChangeTask(binding, data, 0));
				return Unit.INSTANCE;
			}
			// case 4 moved to DefinitionLoadFailure.
			// case 5 moved to DefinitionRemovalCallback.
			// case 6 moved to EntryRemovalCallback.
			// case 7 moved to RulesListRenderer.
			case 8: {
				UploadRunner runner = (UploadRunner) target;
				FileEntity file = (FileEntity) payload;
				String name = (String) argument;
				UploadType uploadType = UploadRunner.DEFAULT_TYPE;
				// Calling getClass on name throws NullPointerException for a null argument before
				// any request is made.
				name.getClass();
				return ((UploadClient) ((RunnerHolder) runner).client).request(name, file.metadata);
			}
			// case 9 moved to InputDialogFill.
			case 10: {
				HandlerHolder holder = (HandlerHolder) target;
				PendingRunnable runnable = (PendingRunnable) payload;
				Throwable error = (Throwable) argument;
				// Whatever the throwable, the pending runnable is dropped from the handler so it
				// never runs later.
				holder.handler.removeCallbacks(runnable);
				return Unit.INSTANCE;
			}
			// case 11 moved to MappedPairCombiner.
			// case 12 moved to TimedTransitionObserver.
			// case 13 moved to LocalScheduleDelete.
			// case 14 moved to LocalScheduleInsert.
			// case 15 moved to LocalScheduleFormFill.
			// case 16 moved to ScheduleDateSelected.
			// case 17 moved to UnreachableServersUpdate.
			// case 18 moved to MoreOptionsReEncryptSetup.
			case 19: {
				Session destination = (Session) target;
				pv1 controller = ((Controller) payload).b;
				RouteOptions options = (RouteOptions) argument;
				options.getClass();
				Builder builder = options.a;
				// Both builder fields are reset to 0 whatever the destination type, so a non-Entry
				// destination returns with only this change.
				builder.e = 0;
				builder.f = 0;
				if (destination instanceof Entry) {
					int sessionInit = Session.k;
					Iterator iterator = SequenceUtils.m(destination, new MappingFunction(23)).iterator();
					// Walks the sequence that starts at destination. If a candidate equals the h
					// of the controller's current session, the loop stops and leaves options.b and
					// options.c untouched. Only when the sequence runs out are they set from the
					// graph.
					while (true) {
						if (!iterator.hasNext()) {
							int entryInit = Entry.m;
							Entry graph = controller.c;
							if (graph != null) {
								options.b = ((Session) SequenceUtils.o(SequenceUtils.m(graph, new MappingFunction(24)))).g.a;
								options.c = true;
								break;
							}
							// Reached only when the sequence runs out and controller.c has no
							// graph; the null return follows only if failState returns.
							ThrowHelpers.failState("You must call setGraph() before calling getGraph()");
							return null;
						}
						Session candidate = (Session) iterator.next();
						Session current = controller.f();
						if (Objects2.areEqual(candidate, current != null ? current.h : null)) {
							break;
						}
					}
				}
				return Unit.INSTANCE;
			}
			case 20: {
				lx1 navigator = (lx1) target;
				Options navOptions = (Options) payload;
				iv1 entry = (iv1) argument;
				entry.getClass();
				RouteArgs args = entry.m;
				Session destination = entry.g;
				if (destination == null) {
					destination = null;
				}
				// A null destination yields null, as does a null result from navigator.c.
				if (destination != null) {
					Session resolved = navigator.c(destination, (args).e(), navOptions);
					if (resolved != null) {
						// An equal resolved destination reuses the incoming entry; a different one
						// gets a new entry built from resolved and resolved.g applied to the same
						// args.
						if (resolved.equals(destination)) {
							return entry;
						} else {
							return navigator.b().b(resolved, resolved.g(args.e()));
						}
					}
				}
				return null;
			}
			// case 21 moved to StopOperationAction.
			// case 22 moved to RecoveryFailureNotifier.
			case 23: {
				ValueMapper mapper = (ValueMapper) target;
				StateUpdate update = (StateUpdate) payload;
				// The state is updated atomically first, and lastValue is stored only afterwards,
				// so the two are not set as one step.
				Object current = update.state.updateAndGet(new UpdateFunction(update, argument));
				update.lastValue.set(argument);
				// A null result from the update is reported through failMissing instead of being
				// passed to the mapper.
				if (current != null) {
					return mapper.invoke(current);
				} else {
					ThrowHelpers.failMissing("Expected an object but none was provided");
					return null;
				}
			}
			// case 24 moved to RuleInsert.
			// case 25 moved to RuleFormFill.
			// case 26 moved to RuleTreeEntryDialogResultHandler.
			// case 27 moved to RuleEntryCreation.
			// case 28 moved to RuleRemovalCallback.
			// The default case (schedule removal) moved to ScheduleRemovalCallback.
			default:
				// Any index without a case here lands in this branch, for example 4 gives the
				// message "No case 4".
				throw new IllegalArgumentException("No case " + index);
		}
	}
}
