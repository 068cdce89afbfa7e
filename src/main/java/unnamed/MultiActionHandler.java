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

import stasis.client.android.R;
import stasis.client_android.activities.MainActivity;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment;
import stasis.client_android.activities.fragments.operations.OperationsFragment;
import stasis.client_android.activities.fragments.recover.RecoverFragment;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;
import stasis.client_android.lib.model.server.schedules.Schedule;

/**
 * One callback whose behaviour is chosen by caseIndex. Target and payload are fixed at
 * construction and argument arrives on each invoke. Every case casts all three to the types it
 * expects, so an index paired with the wrong objects fails with ClassCastException only when
 * invoked.
 */
public final class MultiActionHandler implements Function1 {
	public final int caseIndex;
	public final Object target;
	public final Object payload;

	public MultiActionHandler(Object target, int caseIndex, Object payload) {
		this.caseIndex = caseIndex;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * This constructor always selects case 20. Its third parameter is not stored.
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
			case 0: {
				ActiveScheduleDaoImpl dao = (ActiveScheduleDaoImpl) target;
				ActiveScheduleEntity row = (ActiveScheduleEntity) payload;
				SQLiteConnection database = (SQLiteConnection) argument;
				// getClass() on a null reference throws NullPointerException, so these calls act
				// as non-null checks throughout.
				database.getClass();
				return dao.insertAdapter.insertAndReturnId(database, row);
			}
			case 1: {
				AssignmentViewHolder holder = (AssignmentViewHolder) target;
				ScheduleAssignment assignment = (ScheduleAssignment) payload;
				((DialogInterface) argument).getClass();
				// Removal runs first, and the toast confirms it afterwards. The dialog argument is
				// only checked for null.
				holder.onRemove.invoke(assignment);
				Context context = holder.context;
				Toast.makeText(context, context.getString(R.string.toast_schedule_assignment_removed), Toast.LENGTH_SHORT).show();
				return Unit.INSTANCE;
			}
			case 2: {
				ItemBinder binder = (ItemBinder) target;
				ItemData data = (ItemData) payload;
				ItemEvent event = (ItemEvent) argument;
				event.callback.invoke(new ItemTask(binder, data, event, 0));
				return Unit.INSTANCE;
			}
			case 3: {
				MultiViewBinding binding = (MultiViewBinding) target;
				ChangeData data = (ChangeData) payload;
				((ChangeEvent) argument).callback.invoke(new ChangeTask(binding, data, 0));
				return Unit.INSTANCE;
			}
			case 4: {
				Fragment fragment = (DatasetDefinitionDetailsFragment) target;
				Controller controller = (Controller) payload;
				((Throwable) argument).getClass();
				Activity activity = fragment.getActivity();
				if (activity != null) {
					View view = activity.findViewById(R.id.fragment_in_progress);
					if (view != null) {
						// 4 is View.INVISIBLE, so the progress view keeps its layout space. This
						// step is skipped when j() returns null.
						view.setVisibility(4);
					}
				}
				fragment.X();
				Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
				controller.getClass();
				// The bundle built just above carries no entries.
				controller.a(R.id.action_global_backupFragment, bundle, null);
				return Unit.INSTANCE;
			}
			case 5: {
				ViewModelContext viewContext = (ViewModelContext) target;
				DatasetDefinition definition = (DatasetDefinition) payload;
				((DialogInterface) argument).getClass();
				// The definition id is passed on, not the definition itself.
				viewContext.scheduler.invoke(definition.id);
				Context context = viewContext.context;
				Toast.makeText(context, context.getString(R.string.toast_dataset_definition_removed), Toast.LENGTH_SHORT).show();
				return Unit.INSTANCE;
			}
			case 6: {
				ViewContext viewContext = (ViewContext) target;
				DatasetEntry entry = (DatasetEntry) payload;
				((DialogInterface) argument).getClass();
				viewContext.options.invoke(entry.id);
				return Unit.INSTANCE;
			}
			case 7: {
				RulesListBinding binding = (RulesListBinding) target;
				RulesListFragment fragment = (RulesListFragment) payload;
				RulesListState state = (RulesListState) argument;
				TextView definitionText = binding.definitionText;
				RecyclerView recycler = binding.rulesList;
				DefinitionChoice ruleReference = state.definition;
				List definitions = state.definitions;
				List rules = state.rules;
				String title;
				if (ruleReference == null) {
					title = fragment.getString(R.string.rules_list_definition_none);
				} else if (ruleReference instanceof DefinitionIdChoice) {
					Object[] formatArgs = new Object[1];
					UUID definitionId = (UUID) ((DefinitionIdChoice) ruleReference).value;
					definitionId.getClass();
					String idText = definitionId.toString();
					idText.getClass();
					formatArgs[0] = (String) CollectionUtils.last(StringSplitter.split(idText, new String[]{"-"}));
					title = fragment.getString(R.string.rules_list_definition, formatArgs);
				} else if (ruleReference instanceof DefinitionObjectChoice) {
					title = fragment.getString(R.string.rules_list_definition, ((DatasetDefinition) ((DefinitionObjectChoice) ruleReference).value).info);
				} else {
					// The choice has only the two shapes above. Anything else ends here without
					// touching the views.
					WhenErrors.noBranchMatched();
					return null;
				}
				definitionText.setText(title);
				RuleActions primaryActions = state.primaryActions;
				RuleActions secondaryActions = state.secondaryActions;
				// A new adapter is built for every state, so the definitions and actions bound to
				// rows always come from this state.
				DatasetListener adapter = new DatasetListener(fragment, definitions, primaryActions, secondaryActions);
				RendererImpl renderer = fragment.renderer;
				recycler.setAdapter(adapter);
				rules.getClass();
				adapter.items = rules;
				adapter.refresh();
				boolean empty = rules.isEmpty();
				View emptyView = binding.emptyView;
				// The empty view and the list are always shown exclusively. Exactly one of them is
				// visible.
				if (empty) {
					emptyView.getClass();
					emptyView.setVisibility(View.VISIBLE);
					recycler.setVisibility(View.GONE);
				} else {
					emptyView.getClass();
					emptyView.setVisibility(View.GONE);
					recycler.setVisibility(View.VISIBLE);
				}
				UUID definitionId;
				if (ruleReference != null) {
					if (ruleReference instanceof DefinitionObjectChoice) {
						DatasetDefinition definition = (DatasetDefinition) ((DefinitionObjectChoice) ruleReference).value;
						definition.getClass();
						definitionId = definition.id;
					} else if (ruleReference instanceof DefinitionIdChoice) {
						definitionId = (UUID) ((DefinitionIdChoice) ruleReference).value;
						definitionId.getClass();
					} else {
						WhenErrors.noBranchMatched();
						return null;
					}
				} else {
					definitionId = null;
				}
				String idText;
				if (definitionId == null || (idText = definitionId.toString()) == null) {
					idText = "none";
				}
				// Both dialog tags share this prefix, for example
				// "for-definition-none-RuleFormDialogFragment" when no definition is chosen. The
				// click listeners receive the same prefix, so they find the arguments registered
				// here.
				String tagPrefix = "for-definition-".concat(idText);
				String formTag = tagPrefix.concat("-RuleFormDialogFragment");
				DialogCallback formCallback = new DialogCallback(state, 0);
				renderer.register(formTag, new RuleFormArguments(definitionId, definitions, null, formCallback));
				String treeTag = tagPrefix.concat("-RuleTreeDialogFragment");
				DialogCallback treeCallback = new DialogCallback(state, 1);
				renderer.register(treeTag, new RuleEntryHolder(ruleReference, rules, treeCallback));
				binding.addRuleButton.setOnClickListener(new TagClickListener(tagPrefix, fragment, 0));
				binding.ruleTreeButton.setOnClickListener(new TagClickListener(tagPrefix, fragment, 1));
				binding.optionsButton.setOnClickListener(new AssignmentClickListener(fragment, 6, state));
				return Unit.INSTANCE;
			}
			case 8: {
				UploadRunner runner = (UploadRunner) target;
				FileEntity file = (FileEntity) payload;
				String name = (String) argument;
				UploadType uploadType = UploadRunner.DEFAULT_TYPE;
				name.getClass();
				return ((UploadClient) ((RunnerHolder) runner).client).request(name, file.metadata);
			}
			case 9: {
				InputFormBinding binding = (InputFormBinding) target;
				ClickContext clickContext = (ClickContext) payload;
				Arguments arguments = (Arguments) argument;
				TextView editText = ((TextInputLayout) binding.second).getEditText();
				if (editText != null) {
					editText.setText(arguments.text);
				}
				((Button) binding.third).setOnClickListener(new ClickHandler(9, clickContext));
				((Button) binding.first).setOnClickListener(new AssignmentClickListener(arguments, 8, clickContext));
				return Unit.INSTANCE;
			}
			case 10: {
				HandlerHolder holder = (HandlerHolder) target;
				PendingRunnable runnable = (PendingRunnable) payload;
				Throwable error = (Throwable) argument;
				// The error argument is not inspected, so the pending runnable is removed on every
				// call.
				holder.handler.removeCallbacks(runnable);
				return Unit.INSTANCE;
			}
			case 11: {
				ContinuationState state = (ContinuationState) target;
				Function1 mapper = (Function1) payload;
				state.firstValue = argument;
				Object secondValue = state.secondValue;
				// The pair is emitted only once both values are present, and always in the order
				// (first, second).
				if (secondValue != null) {
					state.emit(new Pair(argument, secondValue));
				}
				// Mapping and attaching happen on every value, even when nothing was emitted.
				ResultHandler handler = (ResultHandler) mapper.invoke(argument);
				CollectorHandler collector = new CollectorHandler(5, state);
				state.attach(handler, new ResultListener(collector, 0));
				return Unit.INSTANCE;
			}
			case 12: {
				TimedTransition transition = (TimedTransition) target;
				CoroutineScope scope = (CoroutineScope) payload;
				long currentTimeMillis = System.currentTimeMillis();
				// emit right away once the interval has passed, otherwise keep the value and emit it later
				if (transition.lastEmitTime + transition.interval - currentTimeMillis <= 0) {
					Job job = transition.pendingJob;
					if (job != null) {
						job.cancel(null);
					}
					transition.emit(argument);
					transition.pendingValue = argument;
					transition.lastEmitTime = currentTimeMillis;
				} else {
					transition.pendingValue = argument;
					Job job = transition.pendingJob;
					// A job is started only when none exists or a() is false, so a burst of values
					// within one interval starts at most one job.
					if (job == null || !job.isActive()) {
						transition.pendingJob = Coroutines2.launch(scope, null, new TaskSuspendLambda(transition, null, 9), 3);
					}
				}
				return Unit.INSTANCE;
			}
			case 13: {
				LocalScheduleDaoImpl holder = (LocalScheduleDaoImpl) target;
				UUID uuid = (UUID) payload;
				SQLiteConnection database = (SQLiteConnection) argument;
				database.getClass();
				SQLiteStatement statement = database.prepare("DELETE FROM local_schedules WHERE id == ?");
				try {
					TypeConverters queries = holder.queries;
					String id;
					if (uuid != null) {
						id = uuid.toString();
					} else {
						id = null;
					}
					if (id == null) {
						statement.bindNull(1);
					} else {
						statement.bindText(1, id);
					}
					statement.step();
				} finally {
					statement.close();
				}
				return Unit.INSTANCE;
			}
			case 14: {
				LocalScheduleDaoImpl holder = (LocalScheduleDaoImpl) target;
				ScheduleRecord record = (ScheduleRecord) payload;
				SQLiteConnection database = (SQLiteConnection) argument;
				database.getClass();
				CallbackImpl writer = holder.writer;
				// OR REPLACE makes a record that conflicts on a unique key overwrite the existing
				// row instead of failing the insert.
				SQLiteStatement statement = database.prepare("INSERT OR REPLACE INTO `local_schedules` (`id`,`info`,`start`,`interval`,`created`) VALUES (?,?,?,?,?)");
				try {
					writer.bind(statement, record);
					statement.step();
				} catch (Throwable e) {
					try {
						throw e;
					} finally {
						CoroutineUtil.closeFinally(statement, e);
					}
				}
				CoroutineUtil.closeFinally(statement, null);
				return Unit.INSTANCE;
			}
			case 15: {
				Fragment fragment = (LocalScheduleFormDialogFragment) target;
				StateHolder holder = (StateHolder) payload;
				ScheduleArguments arguments = (ScheduleArguments) argument;
				Context context = fragment.requireContext();
				TextInputLayout infoLayout = (TextInputLayout) holder.second;
				Button submitButton = (Button) holder.first;
				TextView editText = infoLayout.getEditText();
				if (editText != null) {
					Schedule schedule = arguments.schedule;
					editText.setText(schedule != null ? schedule.info : null);
				}
				Schedule schedule = arguments.schedule;
				// A null schedule means add mode. It selects the add title and hint, and the date
				// and time default to now.
				submitButton.setText(fragment.getString(schedule == null ? R.string.schedule_add_button_title : R.string.schedule_update_button_title));
				submitButton.setContentDescription(fragment.getString(schedule == null ? R.string.schedule_add_button_hint : R.string.schedule_update_button_hint));
				LocalDateTime dateTime;
				if (schedule != null) {
					dateTime = schedule.start;
				} else {
					dateTime = null;
				}
				Context formContext = fragment.requireContext();
				SharedPreferences sharedPreferences = formContext.getSharedPreferences("stasis.client_android.persistence.config", Context.MODE_PRIVATE);
				sharedPreferences.getClass();
				if (dateTime == null) {
					dateTime = LocalDateTime.now();
				}
				MultiKindHolder pickers = (MultiKindHolder) holder.fourth;
				Button dateButton = (Button) pickers.first;
				Button timeButton = (Button) pickers.second;
				dateTime.getClass();
				String dateText = DateFormats.dateFormatter(formContext).format(dateTime.atZone(ZoneId.systemDefault()));
				dateText.getClass();
				dateButton.setText(dateText);
				String timeText = (DateFormats.timeFormatter(formContext)).format(dateTime.atZone(ZoneId.systemDefault()));
				timeText.getClass();
				timeButton.setText(timeText);
				dateButton.setOnClickListener(new DateSelectListener(holder, formContext, fragment, 8));
				timeButton.setOnClickListener(new ActionClickListener(holder, formContext, sharedPreferences, fragment, 3));
				Duration interval;
				if (schedule != null) {
					interval = schedule.interval;
				} else {
					interval = null;
				}
				Context durationContext = fragment.requireContext();
				Iterable units = DurationDefaults.units;
				int capacity = CollectionUtils.collectionSizeOrDefault(units, 10);
				ArrayList list = new ArrayList(capacity);
				for (ChronoUnit unit : (Iterable<ChronoUnit>) units) {
					list.add(TextFormatter.unitLabel(unit, durationContext));
				}
				ArrayAdapter adapter = new ArrayAdapter(durationContext, R.layout.dropdown_duration_type_item, list);
				// first holds the amount and second the ChronoUnit. With no schedule the defaults are
				// shown.
				Pair duration;
				if (interval != null) {
					duration = TextFormatter.splitDuration(interval);
				} else {
					duration = DurationDefaults.defaultDuration;
				}
				TextInputValidatorBase validator = (TextInputValidatorBase) holder.third;
				validator.amountLayout.setStartIconDrawable(null);
				validator.setAmount(String.valueOf(((Number) duration.getFirst()).intValue()));
				EditText unitEditText = validator.unitLayout.getEditText();
				AutoCompleteTextView view;
				if (unitEditText instanceof AutoCompleteTextView) {
					view = (AutoCompleteTextView) unitEditText;
				} else {
					view = null;
				}
				if (view != null) {
					view.setAdapter(adapter);
				}
				if (view != null) {
					// Passing false sets the text without filtering, so the dropdown does not
					// open.
					view.setText(TextFormatter.unitLabel((ChronoUnit) duration.getSecond(), durationContext), false);
				}
				submitButton.setOnClickListener(new ActionClickListener(holder, context, arguments, fragment, 2));
				return Unit.INSTANCE;
			}
			case 16: {
				StateHolder holder = (StateHolder) target;
				Context context = (Context) payload;
				Long millis = (Long) argument;
				TextView dateButton = (Button) ((MultiKindHolder) holder.fourth).first;
				millis.getClass();
				// The picker delivers epoch milliseconds.
				Instant instant = Instant.ofEpochMilli(millis.longValue());
				instant.getClass();
				dateButton.setText((DateFormats.formatDate(instant, context)));
				return Unit.INSTANCE;
			}
			case 17: {
				StateHolder holder = (StateHolder) target;
				AtomicReference reference = (AtomicReference) payload;
				Map map = (Map) argument;
				int initTrigger = MainActivity.INIT_TRIGGER;
				map.getClass();
				LinkedHashMap unreachable = new LinkedHashMap();
				for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
					// Only unreachable servers are copied, and their insertion order is kept.
					if (!((ServerStatus) entry.getValue()).reachable) {
						unreachable.put(entry.getKey(), entry.getValue());
					}
				}
				Toolbar toolbar = (MaterialToolbar) holder.fourth;
				// The item is shown only when at least one server is unreachable. The debug and
				// mock items are always hidden here.
				toolbar.getMenu().findItem(R.id.unreachable_servers).setVisible(!unreachable.isEmpty());
				toolbar.getMenu().findItem(R.id.debug_mode).setVisible(false);
				toolbar.getMenu().findItem(R.id.mock_mode).setVisible(false);
				if (!unreachable.isEmpty()) {
					reference.set(unreachable);
				} else {
					// null rather than an empty map when every server is reachable, so readers of
					// the reference test for null.
					reference.set(null);
				}
				return Unit.INSTANCE;
			}
			case 18: {
				MoreOptionsDialogFragment fragment = (MoreOptionsDialogFragment) target;
				RendererImpl binding = (RendererImpl) payload;
				MoreOptionsResult result = (MoreOptionsResult) argument;
				ProvidedArguments renderer = fragment.providedArguments;
				UiActionLambda action = result.action;
				// Arguments are registered before the click listener is set, so a click always
				// finds them.
				renderer.register("MoreOptionsReEncryptDialogFragment", new ReEncryptDialogArguments(action));
				((LinearLayout) binding.first).setOnClickListener(new LoginClickListener(fragment, 2));
				return Unit.INSTANCE;
			}
			case 19: {
				Session destination = (Session) target;
				pv1 controller = ((Controller) payload).b;
				RouteOptions options = (RouteOptions) argument;
				options.getClass();
				Builder builder = options.a;
				// Both builder fields are reset to 0 before any popping decision is made.
				builder.e = 0;
				builder.f = 0;
				if (destination instanceof Entry) {
					int sessionInit = Session.k;
					Iterator iterator = SequenceUtils.m(destination, new MappingFunction(23)).iterator();
					while (true) {
						// The graph is read only when no candidate matched the current
						// destination. An unset graph ends in failState.
						if (!iterator.hasNext()) {
							int entryInit = Entry.m;
							Entry graph = controller.c;
							if (graph != null) {
								options.b = ((Session) SequenceUtils.o(SequenceUtils.m(graph, new MappingFunction(24)))).g.a;
								options.c = true;
								break;
							}
							ThrowHelpers.failState("You must call setGraph() before calling getGraph()");
							return null;
						}
						Session candidate = (Session) iterator.next();
						Session current = controller.f();
						if (Objects2.areEqual(candidate, current != null ? current.h : null)) {
							// A match leaves options.b and options.c unchanged.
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
				if (destination != null) {
					Session resolved = navigator.c(destination, (args).e(), navOptions);
					if (resolved != null) {
						// An unchanged destination returns the same entry. A different one
						// produces a new entry with arguments re-derived from the resolved
						// destination.
						if (resolved.equals(destination)) {
							return entry;
						} else {
							return navigator.b().b(resolved, resolved.g(args.e()));
						}
					}
				}
				// null when the entry has no destination or the navigator resolves none.
				return null;
			}
			case 21: {
				OperationsController controller = (OperationsController) target;
				OperationsFragment fragment = (OperationsFragment) payload;
				UUID uuid = (UUID) argument;
				uuid.getClass();
				// The event is recorded before the stop is launched. The stop runs in the
				// fragment's scope.
				controller.events.record("stop_operation", yj0.f);
				Coroutines2.launch(FragmentScope.z(fragment), null, new StopOperationSuspend(controller, uuid, null, 14), 3);
				return Unit.INSTANCE;
			}
			case 22: {
				RecoverFragment fragment = (RecoverFragment) target;
				Context context = (Context) payload;
				Throwable e = (Throwable) argument;
				NotificationManager manager = fragment.notificationManager;
				// A missing manager stops here with an exception, before any notification text is
				// built.
				if (manager == null) {
					Objects2.throwUninitializedProperty("notificationManager");
					throw null;
				}
				String title = fragment.getString(R.string.recovery_operation);
				title.getClass();
				NotificationHelpers.notifyFailure(manager, context, -2, title, e);
				return Unit.INSTANCE;
			}
			case 23: {
				ValueMapper mapper = (ValueMapper) target;
				StateUpdate update = (StateUpdate) payload;
				// The update is applied atomically. lastValue is written only afterwards.
				Object current = update.state.updateAndGet(new UpdateFunction(update, argument));
				update.lastValue.set(argument);
				if (current != null) {
					return mapper.invoke(current);
				} else {
					// A null state after the update is an error rather than a result.
					ThrowHelpers.failMissing("Expected an object but none was provided");
					return null;
				}
			}
			case 24: {
				ListenerHolder holder = (ListenerHolder) target;
				AnnotatedEntry entry = (AnnotatedEntry) payload;
				SQLiteConnection database = (SQLiteConnection) argument;
				database.getClass();
				return holder.insertAdapter.insertAndReturnId(database, entry);
			}
			case 25: {
				Fragment fragment = (RuleFormDialogFragment) target;
				MultiViewBinding binding = (MultiViewBinding) payload;
				AutoCompleteTextView definitionInput = (AutoCompleteTextView) binding.second;
				RuleFormArguments arguments = (RuleFormArguments) argument;
				Iterable definitions = arguments.definitions;
				RowModel rule = arguments.rule;
				int expectedSize = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(definitions, 10));
				int capacity = expectedSize < 16 ? 16 : expectedSize;
				// Label to definition id. The LinkedHashMap keeps definition order for the
				// dropdown. Capacity is at least 16, and a repeated label keeps the later id.
				LinkedHashMap map = new LinkedHashMap(capacity);
				Iterator iterator = definitions.iterator();
				while (iterator.hasNext()) {
					Object[] formatArgs = new Object[2];
					DatasetDefinition definition = (DatasetDefinition) iterator.next();
					formatArgs[0] = definition.info;
					UUID definitionId = definition.id;
					String idText = definitionId.toString();
					idText.getClass();
					formatArgs[1] = (String) CollectionUtils.last(StringSplitter.split(idText, new String[]{"-"}));
					String label = fragment.getString(R.string.rule_field_content_definition_info, formatArgs);
					label.getClass();
					map.put(label, definitionId);
				}
				UUID selectedDefinition;
				// The rule's own definition wins. arguments.definition is used for a new rule or a
				// rule without one.
				if (rule == null || (selectedDefinition = rule.definition) == null) {
					selectedDefinition = arguments.definition;
				}
				String defaultLabel = fragment.getString(R.string.rule_field_content_definition_default);
				defaultLabel.getClass();
				Iterator pairs = MapUtils.toList(map).iterator();
				Object found;
				while (true) {
					if (!pairs.hasNext()) {
						found = null;
						break;
					}
					Object candidate = pairs.next();
					if (Objects2.areEqual(((Pair) candidate).getSecond(), selectedDefinition)) {
						found = candidate;
						break;
					}
				}
				Pair match = (Pair) found;
				String selectedLabel;
				// When no entry matches the selected id, or the selection is null, the default
				// label is shown.
				if (match == null || (selectedLabel = (String) match.getFirst()) == null) {
					selectedLabel = defaultLabel;
				}
				Context context = fragment.requireContext();
				// The default label is always the first dropdown entry, followed by the definition
				// labels in map order.
				List labels = CollectionsKt.plus(CollectionsKt.listOf(defaultLabel), CollectionsKt.toList(map.keySet()));
				ArrayAdapter adapter = new ArrayAdapter(context, R.layout.list_item_dataset_definition_summary, labels);
				Button submitButton = (Button) binding.first;
				// Filtering is off, so setting the selection does not open the list.
				definitionInput.setText(selectedLabel, false);
				definitionInput.setAdapter(adapter);
				((MaterialButtonToggleGroup) binding.fourth).f(Objects2.areEqual(rule != null ? rule.operation : null, ExclusionLoader.INSTANCE) ? R.id.rule_details_operation_exclude : R.id.rule_details_operation_include, true);
				TextView editText = ((TextInputLayout) binding.third).getEditText();
				if (editText != null) {
					editText.setText(rule != null ? rule.directory : null);
				}
				TextView patternText = ((TextInputLayout) binding.fifth).getEditText();
				if (patternText != null) {
					// text is still null from the start of invoke, so a new rule shows an empty
					// pattern.
					if (rule != null) {
						text = rule.pattern;
					}
					patternText.setText(text);
				}
				submitButton.setText(fragment.getString(rule == null ? R.string.rule_add_button_title : R.string.rule_update_button_title));
				submitButton.setContentDescription(fragment.getString(rule == null ? R.string.rule_add_button_hint : R.string.rule_update_button_hint));
				submitButton.setOnClickListener(new ActionClickListener(fragment, map, binding, arguments, 6));
				return Unit.INSTANCE;
			}
			case 26: {
				RuleEntryHolder holder = (RuleEntryHolder) target;
				DialogFragment dialogFragment = (RuleTreeDialog) payload;
				RowModel rule = (RowModel) argument;
				rule.getClass();
				// The selection callback runs before the dialog is dismissed. Dismissal is skipped
				// when no dialog exists.
				holder.onRuleSelected.invoke(rule);
				Dialog dialog = dialogFragment.getDialog();
				if (dialog != null) {
					dialog.dismiss();
				}
				return Unit.INSTANCE;
			}
			case 27: {
				RuleEntryDialog dialogFragment = (RuleEntryDialog) target;
				Context context = (Context) payload;
				RuleFormResult result = (RuleFormResult) argument;
				result.getClass();
				// The include flag maps to EmptyLoader (include), and anything else maps to
				// ExclusionLoader (exclude).
				RuleOperation operation = result.include ? EmptyLoader.INSTANCE : ExclusionLoader.INSTANCE;
				String directory = result.directory;
				char[] separators = {'/'};
				directory.getClass();
				// Worked example: "/data/photos//" keeps up to the last 's' and becomes
				// "/data/photos", while "///" and "" both become "". Inner slashes are never
				// touched.
				int position = directory.length() - 1;
				CharSequence sequence;
				// drop trailing '/' characters from the directory
                l3: {
                    if (position >= 0) {
                        while (true) {
                            int previous = position - 1;
                            char current = directory.charAt(position);
                            int matchIndex = 0;
                            while (true) {
                                // The bound 1 is the length of separators. matchIndex ends as -1
                                // when the character is not '/' and as 0 when it is.
                                if (matchIndex >= 1) {
                                    matchIndex = -1;
                                    break;
                                }
                                if (current == separators[matchIndex]) {
                                    break;
                                }
                                matchIndex++;
                            }
                            if ((matchIndex >= 0 ? 1 : 0) == 0) {
                                sequence = directory.subSequence(0, position + 1);
                                break l3;
                            }
                            if (previous < 0) {
                                break;
                            }
                            position = previous;
                        }
                    }
                    sequence = "";
                }
				String trimmedDirectory = sequence.toString();
				String pattern = result.pattern;
				UUID definitionId = dialogFragment.definitionId;
				// The id is 0 for a rule not yet stored. The definition id comes from the dialog,
				// not from the form.
				RowModel rule = new RowModel(0L, operation, trimmedDirectory, pattern, definitionId);
				// The callback runs before the toast and the dismissal.
				dialogFragment.onRuleCreated.invoke(rule);
				Toast.makeText(context, dialogFragment.getString(R.string.toast_rule_created), Toast.LENGTH_SHORT).show();
				Dialog dialog = dialogFragment.getDialog();
				if (dialog != null) {
					dialog.dismiss();
				}
				return Unit.INSTANCE;
			}
			case 28: {
				RuleEntry ruleEntry = (RuleEntry) target;
				RowModel rule = (RowModel) payload;
				((DialogInterface) argument).getClass();
				ruleEntry.onRemove.invoke(rule.id);
				Context context = ruleEntry.context;
				Toast.makeText(context, context.getString(R.string.toast_rule_removed), Toast.LENGTH_SHORT).show();
				return Unit.INSTANCE;
			}
			default: {
				// Every index outside 0 to 28 lands here.
				SchedulesAdapterState state = (SchedulesAdapterState) target;
				Schedule schedule = (Schedule) payload;
				((DialogInterface) argument).getClass();
				state.timeState.invoke(schedule.id);
				Context context = state.context;
				Toast.makeText(context, context.getString(R.string.toast_schedule_removed), Toast.LENGTH_SHORT).show();
				return Unit.INSTANCE;
			}
		}
	}
}
