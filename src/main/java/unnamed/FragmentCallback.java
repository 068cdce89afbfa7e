package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager2.widget.ViewPager2;

import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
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

import stasis.client.android.R;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment;
import stasis.client_android.activities.fragments.operations.OperationsFragment;
import stasis.client_android.activities.fragments.rules.RulesFragment;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;

/**
 * Callback whose behavior is picked by kind (0 to 3, anything else runs the rules branch). The
 * four slots hold different types per kind, so a slot's meaning is defined only together with
 * kind.
 */
public final class FragmentCallback implements Function1 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * Builds kind 4, which runs the default (rules) branch. The slots are filled out of argument
     * order: tertiary holds the binding and secondary the context.
     */
    public FragmentCallback(Navigator primary, RulesBinding tertiary, RulesFragment quaternary, Context secondary) {
        this.kind = 4;
        this.primary = primary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.secondary = secondary;
    }

    /**
     * Builds kind 2 (resume operation). Here tertiary holds the Navigator and primary the
     * NotificationManager, unlike the rules constructor.
     */
    public FragmentCallback(Navigator tertiary, OperationsFragment quaternary, NotificationManager primary, Context secondary) {
        this.kind = 2;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The caller must pass slot values whose types match what the chosen kind's branch casts them
     * to. A mismatch fails with ClassCastException only when invoke runs.
     */
    public FragmentCallback(Object primary, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * The type of arg depends on kind: an Integer for 0, a NavBackStackEntry for 1, a UUID for 2,
     * and Pairs for 3 and the default branch. Each branch returns the unit value, except the rules
     * branch when the tab mediator cannot attach.
     */
    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Map emptyMap = MapsKt.emptyMap();
        Unit unit = Unit.INSTANCE;
        Object secondary = this.secondary;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object primary = this.primary;
        switch (kind) {
            // Kind 0 (backup started: notification, then home) was moved to BackupStartedCallback.
            case 1: {
                final ProcessingState processingState = (ProcessingState) primary;
                final SessionLauncher sessionLauncher = (SessionLauncher) secondary;
                final Session session = (Session) tertiary;
                final Bundle settings = (Bundle) quaternary;

                final NavBackStackEntry entry = (NavBackStackEntry) arg;

                // The done flag is set before launch runs, so it is already true during launch,
                // and stays true if launch throws.
                processingState.done = true;
                sessionLauncher.launch(session, settings, entry, EmptyList.f);
                return unit;
            }
            case 2: {
                Navigator navigator = (Navigator) tertiary;
                final OperationsFragment operationsFragment = (OperationsFragment) quaternary;
                final NotificationManager notificationManager = (NotificationManager) primary;
                final Context context = (Context) secondary;
                UUID operationId = (UUID) arg;

                // The event is recorded before the resume work is started, so it is logged even if
                // that work never completes.
                navigator.analytics.recordEvent("resume_operation", emptyMap);

                // resumes the operation within the fragment's lifecycle scope
                CoreUtils.launch(LifecycleScopes.lifecycleScope(operationsFragment), null,
                        new SuspendBlock(navigator, operationId, notificationManager, context, operationsFragment, null, 8), 3);
                return unit;
            }
            // Kind 3 (operations list) was moved to OperationsCallback.
            default: {
                Navigator navigator2 = (Navigator) primary;
                RulesBinding binding = (RulesBinding) tertiary;
                RulesFragment fragment = (RulesFragment) quaternary;
                final Context context2 = (Context) secondary;

                Pair arg2 = (Pair) arg;

                // arg is a Pair of (dataset definitions, rules). Every page receives the full
                // definitions list.
                final List datasets = (List) arg2.getFirst();
                final List mappings = (List) arg2.getSecond();

                navigator2.analytics.recordEvent("get_rules", emptyMap);

                // LinkedHashMap keeps the first-seen order of definition ids before sorting. Rules
                // that share an id end up in one list. For example, rules with ids A, B, A give A
                // with 2 rules and B with 1 rule.
                LinkedHashMap groupedMap2 = new LinkedHashMap();

                Iterator iterator = mappings.iterator();

                while (iterator.hasNext()) {
                    final Object item = iterator.next();

                    RowModel mapping2 = (RowModel) item;
                    UUID keyMapping = mapping2.definition;

                    Object key = groupedMap2.get(keyMapping);
                    if (key == null) {
                        key = new ArrayList();
                        groupedMap2.put(keyMapping, key);
                    }

                    List groupedRules = (List) key;
                    // groups the rules by their dataset definition id
                    groupedRules.add(item);
                }

                final List entries = MapUtils.toList(groupedMap2);
                ComparatorRef compareBy5 = new ComparatorRef(2);

                List sortedEntries = CollectionsKt.sortedWith((Iterable) entries, compareBy5);

                Iterator iterator2 = sortedEntries.iterator();

                // registers a page factory for each group of rules
                while (iterator2.hasNext()) {
                    Object obj = iterator2.next();

                    // the dataset id is null for rules without a dataset definition
                    Pair pair10 = (Pair) obj;
                    UUID myDatasetId = (UUID) pair10.getFirst();
                    List mappings2 = (List) pair10.getSecond();

                    ProvidedArguments rendererImpl = fragment.providedArguments;
                    String pageKey;

                    // A null id maps to the page key "none", so all rules without a definition
                    // share one page.
                    if (myDatasetId == null || (pageKey = myDatasetId.toString()) == null) {
                        pageKey = "none";
                    }

                    RuleReference datasetRule;

                    // A known id becomes a DatasetRule. An id with no matching definition becomes
                    // an IdRule. A null id becomes no rule at all.
                    if (myDatasetId != null) {
                        Iterator definitionIterator = datasets.iterator();

                        Object found;
                        while (true) {
                            if (!definitionIterator.hasNext()) {
                                found = null;
                                break;
                            }

                            found = definitionIterator.next();

                            if (((DatasetDefinition) found).id.equals(myDatasetId)) {
                                break;
                            }
                        }

                        DatasetDefinition definition = (DatasetDefinition) found;
                        if (definition == null) {
                            datasetRule = new IdRule(myDatasetId);
                        } else {
                            datasetRule = new DatasetRule(definition);
                        }
                    } else {
                        datasetRule = null;
                    }

                    FragmentAction firstAction = new FragmentAction(navigator2, fragment, 0);
                    FragmentAction secondAction = new FragmentAction(navigator2, fragment, 1);
                    FragmentAction thirdAction = new FragmentAction(navigator2, fragment, 2);
                    RulesResetAction deleteRule2 = new RulesResetAction(navigator2, fragment, context2);

                    RuleItem ruleItem = new RuleItem(datasetRule, datasets, mappings2, firstAction, secondAction, thirdAction, deleteRule2);
                    rendererImpl.register(pageKey, ruleItem);
                }

                ViewPager2 rulesPager = binding.pager;
                // The adapter and the page callback take the same sortedEntries list, so a page
                // index refers to the same group in both.
                ViewAttacher adapter = new ViewAttacher(fragment, sortedEntries);
                rulesPager.setAdapter(adapter);

                RecyclerView.Adapter adapter2 = rulesPager.getAdapter();

                if (adapter2 != null) {
                    adapter2.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
                }

                RulesPageCallback listener = new RulesPageCallback(fragment, sortedEntries);
                rulesPager.registerOnPageChangeCallback(listener);

                // The scan finds the page whose id matches selectedDefinition. When nothing
                // matches, i ends as -1, and that value goes to setCurrentItem unchanged.
                Iterator iterator5 = sortedEntries.iterator();
                int i = 0;
                while (true) {
                    if (!iterator5.hasNext()) {
                        i = -1;
                        break;
                    }
                    Object next = iterator5.next();

                    Pair p = (Pair) next;
                    Object first = p.getFirst();
                    boolean isSelected = Intrinsics.areEqual(first, fragment.selectedDefinition);

                    if (isSelected) {
                        break;
                    } else {
                        i++;
                    }
                }

                rulesPager.setCurrentItem(i);

                TabLayout tabLayout = binding.tabs;
                TabConfigurator tabConfigurator = new TabConfigurator(20);
                TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, rulesPager, tabConfigurator);

                // The pager must already have its adapter, which is set above; attach throws
                // otherwise, and when the mediator is attached twice.
                mediator.attach();
                return unit;
            }
        }
    }
}
