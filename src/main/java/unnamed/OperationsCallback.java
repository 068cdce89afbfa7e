/*
 * Fills the operations list from one emission. The two maps of started operations are merged by
 * id, and each entry is paired with a flag saying whether the running map holds it. Entries are
 * then split into those without and with a completion time, sorted and handed to the adapter, and
 * either the empty view or the list is shown. Last, the fragment's postponed enter transition
 * resumes once the root's parent is about to draw. The fragment's binding must be set while this
 * runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.OneShotPreDrawListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import stasis.client_android.activities.fragments.operations.OperationsFragment;

/**
 * Shows the operations list (kind 3 of FragmentCallback, moved here with its lines as they were):
 * takes ((backup states, recovery states), running operations) and fills the adapter, the empty
 * view and the list.
 */
public final class OperationsCallback implements Function1 {
    /**
     * These are kept as Object and cast in invoke: primary is the Navigator, secondary the list
     * adapter, tertiary the fragment and quaternary the fragment's root view.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    public OperationsCallback(Navigator primary, OperationsListAdapter secondary, OperationsFragment tertiary, View quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public final Object invoke(Object arg) {
        Map emptyMap = MapsKt.emptyMap();
        Unit unit = Unit.INSTANCE;
        Object secondary = this.secondary;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object primary = this.primary;
        Navigator navigator1 = (Navigator) primary;
        OperationsListAdapter listener = (OperationsListAdapter) secondary;
        OperationsFragment operationsFragment = (OperationsFragment) tertiary;
        View root = (View) quaternary;

        Pair pair = (Pair) arg;

        // arg is a Pair whose first element is a Pair of two maps of started operations,
        // and whose second element is the map of the operations the executor is running.
        final Pair operationMaps = (Pair) pair.getFirst();
        final Map completedOperations = (Map) pair.getSecond();

        // Each emission logs one get_operations analytics event with no parameters, even when the
        // list ends up empty.
        navigator1.analytics.recordEvent("get_operations", emptyMap);

        // The merged map holds one entry per operation id, and its entries drive both the flags
        // and the emptiness check below.
        LinkedHashMap subscriptions = MapUtils.plus((Map) operationMaps.getFirst(), (Map) operationMaps.getSecond());
        ArrayList arrayList = new ArrayList(subscriptions.size());

        for (final Map.Entry entry2 : (Set<Map.Entry>) subscriptions.entrySet()) {
            UUID operationId2 = (UUID) entry2.getKey();
            Timestamped started = (Timestamped) entry2.getValue();
            // The flag is true when the running map has a non-null value for the id (the
            // executor runs it). An id that is absent gets false.
            Boolean completed = completedOperations.get(operationId2) != null;
            Pair pair2 = new Pair(started, completed);
            Pair pair3 = new Pair(operationId2, pair2);
            arrayList.add(pair3);
        }

        // The map form and the list form both carry pairs of an id and a (started state, running
        // flag) pair, which the loops below read by position.
        Map operationsById = MapUtils.toMap(arrayList);
        Iterable subscriptions2 = MapUtils.toList(operationsById);

        ArrayList arrayList3 = new ArrayList(CollectionsKt2.collectionSizeOrDefault(subscriptions2, 10));

        for (final Object entry3 : subscriptions2) {
            Pair pair4 = (Pair) entry3;
            UUID operationId3 = (UUID) pair4.getFirst();
            Pair pair5 = (Pair) pair4.getSecond();
            final Pair p = new Pair(operationId3, pair5);
            arrayList3.add(p);
        }

        ArrayList subscriptions3 = new ArrayList();
        ArrayList subscriptions4 = new ArrayList();

        // The first part of each entry's second element is its Timestamped state, and a null
        // getCompleted sends the entry to the unfinished group. For example, if A is unfinished
        // and B and C are completed, A comes first, followed by B and C in comparator 27 order.
        for (final Object entry3 : (Iterable) arrayList3) {
            final Timestamped operation = (Timestamped) ((Pair) ((Pair) entry3).getSecond()).getFirst();
            if (operation.getCompleted() == null) {
                subscriptions3.add(entry3);
            } else {
                subscriptions4.add(entry3);
            }
        }

        // operations without a completion come first; each group is sorted by its own comparator
        List list5 = CollectionsKt.sortedWith((Iterable) subscriptions3, new MultiComparator(26));
        List list6 = CollectionsKt.sortedWith((Iterable) subscriptions4, new MultiComparator(27));

        // The adapter's list is replaced as a whole, and notifyDataSetChanged rebinds every
        // visible row.
        listener.operations = CollectionsKt.plus(list5, list6);
        listener.notifyDataSetChanged();

        boolean empty = operationsById.isEmpty();
        OperationsBinding operationsBinding = operationsFragment.binding;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the empty view and
        // the list is shown.
        if (empty) {

            // A null binding throws UninitializedPropertyAccessException, so the callback must
            // only fire while the fragment's binding is set.
            if (operationsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            View emptyView = operationsBinding.emptyView;
            emptyView.setVisibility(0);

            OperationsBinding currentBinding = operationsFragment.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            currentBinding.operationsList.setVisibility(8);

        } else {
            if (operationsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            View emptyView = operationsBinding.emptyView;
            emptyView.setVisibility(8);

            OperationsBinding currentBinding = operationsFragment.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            currentBinding.operationsList.setVisibility(0);
        }

        // The postponed transition resumes on the next pre-draw of the root's parent; when the
        // root has no ViewGroup parent, it is not resumed here.
        ViewParent parent = root.getParent();
        ViewGroup guard;
        if (parent instanceof ViewGroup) {
            guard = (ViewGroup) parent;
        } else {
            guard = null;
        }
        if (guard != null) {
            OneShotPreDrawListener.add(guard, operationsFragment::startPostponedEnterTransition);
        }

        return unit;
    }
}
