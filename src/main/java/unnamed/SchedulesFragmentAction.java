/*
 * Callback for a schedules screen, with the behavior chosen by kind. Kind 0 takes a Schedule and
 * launches a ScheduleAction for it in the fragment's scope. Any other kind takes a pair of
 * schedule groups and definitions, rebuilds the adapter's entries so that each schedule id
 * referenced by an assignment becomes one entry with its matching schedule and assignments, adds
 * every schedule no assignment refers to with an empty list, sorts the lot, and then shows or
 * hides the inactive text, add button, empty text and list according to the fragment's active flag
 * and whether there is any data.
 */
package unnamed;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import stasis.client_android.activities.fragments.schedules.SchedulesFragment;
import stasis.client_android.lib.model.server.schedules.Schedule;

public final class SchedulesFragmentAction implements Function1 {
    public final SchedulesFragment fragment;

	/**
	 * kind selects the branch in invoke; 0 is the single-schedule action and every other value the
	 * list refresh.
	 */
	public SchedulesFragmentAction(
            SchedulesFragment fragment,
            int kind
    ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                Schedule schedule = (Schedule) o;
                // getClass here only forces a NullPointerException for a null schedule before
                // anything is launched.
                schedule.getClass();

                MathUtils.launch(
                        FragmentScope.scopeOf(fragment),
                        null,
                        new ScheduleAction(fragment, schedule, null, 1),
                        3
                );

                return Unit.INSTANCE;
            }

            default: {
                // The pair's first element is the ScheduleGroups with assignments, new and
                // existing schedules; the second is the definitions list handed to the adapter.
                Pair pair = (Pair) o;
                ScheduleGroups groups = (ScheduleGroups) pair.getFirst();
                List definitions = (List) pair.getSecond();

                ScheduleAdapter adapter = fragment.adapter;
                // The adapter and binding are late-initialized fields; reading them before they
                // are set throws UninitializedPropertyAccessException.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                groups.getClass();
                List assignments = groups.assignments;
                List newSchedules = groups.newSchedules;
                List existingSchedules = groups.existingSchedules;
                definitions.getClass();
                // Existing schedules come before new ones, so when looking up an id the existing
                // schedule with that id is found first.
                List allSchedules = CollectionsKt.plus(existingSchedules, newSchedules);
                // LinkedHashMap keeps schedule ids in the order their first assignment appears;
                // each id maps to all its assignments in input order.
                LinkedHashMap assignmentsById = new LinkedHashMap();
                Iterator iterator = assignments.iterator();
                for (; iterator.hasNext(); ) {
                    Object next = iterator.next();
                    Object assignment = next;
                    Object id = ((AssignmentItem) assignment).assignment.getScheduleId();
                    Object group = assignmentsById.get(id);
                    if (group == null) {
                        group = new ArrayList();
                        assignmentsById.put(id, group);
                    }
                    ((List) group).add(assignment);
                }
                // One KeyedSchedules per distinct assigned id, so the list is sized to the map.
                ArrayList keyed = new ArrayList(assignmentsById.size());
                for (Map.Entry entry : (Set<Map.Entry>) assignmentsById.entrySet()) {
                    Object key = entry.getKey();
                    List value = (List) entry.getValue();
                    Iterator scheduleIterator = allSchedules.iterator();
                    Object match;
                    // Linear search for the first schedule whose id equals the key; if none exists
                    // the entry is still created with a null schedule. Example: assignments A1 on
                    // s1, A2 on s2 and A3 on s1 with schedules s1 and s3 give (s1, s1, [A1, A3])
                    // and (s2, null, [A2]).
                    for (; ; ) {
                        if (!scheduleIterator.hasNext()) {
                            match = null;
                            break;
                        }
                        Object next = scheduleIterator.next();
                        Object candidate = next;
                        if (((Schedule) candidate).id.equals(key)) {
                            match = next;
                            break;
                        }
                    }
                    keyed.add(
                            new KeyedSchedules(
                                    (UUID) key,
                                    (Schedule) match,
                                    value
                            )
                    );
                }
                ArrayList keys = new ArrayList(
                        CollectionUtils.sizeOrDefault(keyed, 10)
                );
                ArrayList keyedEntries = (ArrayList) keyed;
                for (Iterator keyIterator = keyedEntries.iterator(); keyIterator.hasNext(); ) {
                    Object key = ((KeyedSchedules) keyIterator.next()).key;
                    keys.add((UUID) key);
                }
                // The ids that already have an entry go into a set so the following filter is a
                // hash lookup per schedule; in the example above s3 is not in it and is added as
                // (s3, s3, []).
                HashSet assignedIds = new HashSet(
                        MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(keys, 12))
                );
                CollectionsKt.toCollection(keys, assignedIds);
                ArrayList unassigned = new ArrayList();
                Iterator remaining = allSchedules.iterator();
                for (; remaining.hasNext(); ) {
                    Object next = remaining.next();
                    Object candidate = next;
                    if (!assignedIds.contains(((Schedule) candidate).id)) {
                        unassigned.add(next);
                    }
                }
                ArrayList unassignedEntries = new ArrayList(
                        CollectionUtils.sizeOrDefault(unassigned, 10)
                );

                ArrayList unassignedSchedules = unassigned;
				for (Iterator unassignedIterator = unassignedSchedules.iterator(); unassignedIterator.hasNext(); ) {
                    Schedule current = (Schedule) unassignedIterator.next();

                    unassignedEntries.add(
                            new KeyedSchedules(
                                    current.id,
                                    current,
                                    CollectionsKt.emptyList()
                            )
                    );
                }

                // The final order comes only from ComparatorRef(3), not from grouping order;
                // entries and definitions are replaced together before the single
                // notifyDataSetChanged.
                adapter.entries = CollectionsKt.sortedWith(
                        CollectionsKt.plus(keyedEntries, unassignedEntries),
                        new ComparatorRef(3)
                );
                adapter.definitions = definitions;
                adapter.notifyDataSetChanged();

                boolean active = fragment.active;
                SchedulesBinding binding = fragment.binding;
                // Active fragment: hide the inactive text and show the add button, then choose
                // between the empty text and the list.
                if (active) {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View inactiveText = binding.inactiveText;
                    inactiveText.getClass();
                    inactiveText.setVisibility(View.GONE);

                    // The binding is read again from the fragment and null-checked before every
                    // view access.
                    SchedulesBinding fabBinding = fragment.binding;
                    if (fabBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    FloatingActionButton addButton = fabBinding.addButton;
                    addButton.getClass();
                    addButton.setVisibility(View.VISIBLE);

                    // Only when existing schedules, new schedules and assignments are all empty is
                    // the empty text shown and the list hidden.
                    if (existingSchedules.isEmpty() && newSchedules.isEmpty() && assignments.isEmpty()) {
                        SchedulesBinding emptyBinding = fragment.binding;
                        if (emptyBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        View emptyText = emptyBinding.emptyText;
                        emptyText.getClass();
                        emptyText.setVisibility(View.VISIBLE);

                        SchedulesBinding listBinding = fragment.binding;
                        if (listBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        View schedulesList = listBinding.schedulesList;
                        schedulesList.getClass();
                        schedulesList.setVisibility(View.GONE);
                    } else {
                        SchedulesBinding emptyBinding = fragment.binding;
                        if (emptyBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        View emptyText = emptyBinding.emptyText;
                        emptyText.getClass();
                        emptyText.setVisibility(View.GONE);

                        SchedulesBinding listBinding = fragment.binding;
                        if (listBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        View schedulesList = listBinding.schedulesList;
                        schedulesList.getClass();
                        schedulesList.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Inactive fragment: show the inactive text and hide the list and the add
                    // button; the empty text's visibility is left as it was.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View inactiveText = binding.inactiveText;
                    inactiveText.getClass();
                    inactiveText.setVisibility(View.VISIBLE);

                    SchedulesBinding listBinding = fragment.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View schedulesList = listBinding.schedulesList;
                    schedulesList.getClass();
                    schedulesList.setVisibility(View.GONE);

                    SchedulesBinding fabBinding = fragment.binding;
                    if (fabBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    FloatingActionButton addButton = fabBinding.addButton;
                    addButton.getClass();
                    addButton.setVisibility(View.GONE);
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Set once in the constructor; invoke switches on it on each call.
     */
    public final int kind;
}
