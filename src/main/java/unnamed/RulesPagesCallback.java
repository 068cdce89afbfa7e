package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import stasis.client_android.activities.fragments.rules.RulesFragment;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;

/**
 * Shows the rules screen's pages: takes the loaded (dataset definitions, rules), groups the rules
 * by definition (each definition and the rules of all definitions having a page), registers each
 * page's RulesListState with the screen, and sets up the pager (one RulesListFragment per group)
 * with its tabs. (Moved out of the merged FragmentCallback, its default branch, kind 4, with its
 * lines as they were.)
 */
public final class RulesPagesCallback implements Function1 {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    private RulesPageCallback pageCallback;
    private TabLayoutMediator mediator;

    /**
     * The slots are filled out of argument order: tertiary holds the binding and secondary the
     * context.
     */
    public RulesPagesCallback(Navigator primary, RulesBinding tertiary, RulesFragment quaternary, Context secondary) {
        this.primary = primary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.secondary = secondary;
    }

    /** arg is the Pair of (dataset definitions, rules). */
    @Override
    public final Object invoke(Object arg) {
        Map emptyMap = MapsKt.emptyMap();
        Unit unit = Unit.INSTANCE;
        Object secondary = this.secondary;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object primary = this.primary;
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

        // Every definition, and the rules of all definitions, has its page, with no rules at first
        // (a page with none says so), so a rule can be added to any of them.
        groupedMap2.put(null, new ArrayList());
        for (Object definition : datasets) {
            groupedMap2.put(((DatasetDefinition) definition).id, new ArrayList());
        }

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

            RuleActions firstAction = new RuleActions(navigator2, fragment, 0);
            RuleActions secondAction = new RuleActions(navigator2, fragment, 1);
            RuleActions thirdAction = new RuleActions(navigator2, fragment, 2);
            RulesResetAction deleteRule2 = new RulesResetAction(navigator2, fragment, context2);

            RulesListState ruleItem = new RulesListState(datasetRule, datasets, mappings2, firstAction, secondAction, thirdAction, deleteRule2);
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

        if (pageCallback != null) {
            rulesPager.unregisterOnPageChangeCallback(pageCallback);
        }
        RulesPageCallback listener = new RulesPageCallback(fragment, sortedEntries);
        rulesPager.registerOnPageChangeCallback(listener);
        pageCallback = listener;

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
        if (this.mediator != null) {
            this.mediator.detach();
        }
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, rulesPager, tabConfigurator);

        // The pager must already have its adapter, which is set above; attach throws
        // otherwise, and when the mediator is attached twice.
        mediator.attach();
        this.mediator = mediator;
        return unit;
    }
}
