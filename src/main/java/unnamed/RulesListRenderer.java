/*
 * Renders one rules page each time the page's RulesListState arrives from the observed provided
 * arguments: it picks a title from the kind of definition reference, fills a new list adapter with
 * the page's rules, toggles the empty view, then registers the form and tree dialog arguments
 * under tags built from the definition id. Finally it points the add, tree and options buttons at
 * those tags and the state.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;

/**
 * Renders the rules of one definition page: its title, the rule rows (or the empty text), and the
 * add-rule, rule-tree and options buttons, whose dialogs get their arguments registered here.
 * (Moved out of the merged MultiActionHandler, case 7.)
 */
public final class RulesListRenderer implements Function1 {
    public final RulesListBinding target;
    public final RulesListFragment payload;

    public RulesListRenderer(RulesListBinding target, RulesListFragment payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        RulesListBinding binding = (RulesListBinding) target;
        RulesListFragment fragment = (RulesListFragment) payload;
        RulesListState state = (RulesListState) argument;
        TextView definitionText = binding.definitionText;
        RecyclerView recycler = binding.rulesList;
        RuleReference ruleReference = state.definition;
        List definitions = state.definitions;
        List rules = state.rules;
        String title;
        // A null reference means the page lists rules without a definition.
        if (ruleReference == null) {
            title = fragment.getString(R.string.rules_list_definition_none);
        } else if (ruleReference instanceof IdRule) {
            Object[] formatArgs = new Object[1];
            // For an id-only reference the title uses only the last dash-separated group of the
            // UUID, so 123e4567-e89b-12d3-a456-426614174000 is shown as 426614174000.
            UUID definitionId = (UUID) ((IdRule) ruleReference).value;
            definitionId.getClass();
            String idText = definitionId.toString();
            idText.getClass();
            formatArgs[0] = (String) CollectionUtils.last(StringSplitter.split(idText, new String[]{"-"}));
            title = fragment.getString(R.string.rules_list_definition, formatArgs);
        } else if (ruleReference instanceof DatasetRule) {
            // A loaded definition is titled by its info text instead of its id.
            title = fragment.getString(R.string.rules_list_definition, ((DatasetDefinition) ((DatasetRule) ruleReference).value).info);
        } else {
            WhenErrors.noBranchMatched();
            return null;
        }
        definitionText.setText(title);
        RuleActions primaryActions = state.primaryActions;
        RuleActions secondaryActions = state.secondaryActions;
        // Each state gets a new adapter; its items are set after setAdapter and refresh is called
        // so the list shows them.
        DatasetListener adapter = new DatasetListener(fragment, definitions, primaryActions, secondaryActions);
        ProvidedArguments renderer = fragment.providedArguments;
        recycler.setAdapter(adapter);
        rules.getClass();
        adapter.items = rules;
        adapter.refresh();
        // Exactly one of the empty view and the list is visible: an empty rule list shows the
        // empty view and hides the list.
        boolean empty = rules.isEmpty();
        View emptyView = binding.emptyView;
        if (empty) {
            emptyView.getClass();
            emptyView.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        } else {
            emptyView.getClass();
            emptyView.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }
        // The id is taken from whichever reference kind is present, or stays null for the page
        // without a definition.
        UUID definitionId;
        if (ruleReference != null) {
            if (ruleReference instanceof DatasetRule) {
                DatasetDefinition definition = (DatasetDefinition) ((DatasetRule) ruleReference).value;
                definition.getClass();
                definitionId = definition.id;
            } else if (ruleReference instanceof IdRule) {
                definitionId = (UUID) ((IdRule) ruleReference).value;
                definitionId.getClass();
            } else {
                WhenErrors.noBranchMatched();
                return null;
            }
        } else {
            definitionId = null;
        }
        String idText;
        // A null id gives the prefix for-definition-none; otherwise the prefix is for-definition-
        // followed by the UUID text.
        if (definitionId == null || (idText = definitionId.toString()) == null) {
            idText = "none";
        }
        // The click listeners below receive this same prefix, so the tags they build match the two
        // registrations made here.
        String tagPrefix = "for-definition-".concat(idText);
        String formTag = tagPrefix.concat("-RuleFormDialogFragment");
        DialogCallback formCallback = new DialogCallback(state, 0);
        // Form arguments carry the definition id and all definitions with a null third value;
        // DialogCallback kind 0 reports back to this state.
        renderer.register(formTag, new RuleFormArguments(definitionId, definitions, null, formCallback));
        String treeTag = tagPrefix.concat("-RuleTreeDialogFragment");
        DialogCallback treeCallback = new DialogCallback(state, 1);
        // Tree arguments carry the reference and this page's rules; DialogCallback kind 1 reports
        // back to this state.
        renderer.register(treeTag, new RuleEntryHolder(ruleReference, rules, treeCallback));
        binding.addRuleButton.setOnClickListener(new TagClickListener(tagPrefix, fragment, 0));
        binding.ruleTreeButton.setOnClickListener(new TagClickListener(tagPrefix, fragment, 1));
        // Unlike the other two buttons, options gets the whole state rather than a tag prefix.
        binding.optionsButton.setOnClickListener(new AssignmentClickListener(fragment, 6, state));
        return Unit.INSTANCE;
    }
}
