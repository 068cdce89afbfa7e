/*
 * Fills a rule form dialog from a RuleFormArguments. The binding's views are, in order, the submit
 * button, the definition dropdown, the directory field, the operation toggle group and the pattern
 * field. Definitions become labels in a label-to-id map. The current rule, if any, picks the shown
 * label, operation and texts. The map goes with the binding and arguments to the button's
 * ActionClickListener.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.rules.RuleFormDialogFragment;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;

/**
 * Fills the rule form from its arguments: the definition dropdown, operation, directory and
 * pattern, and the add or update button. (Moved out of the merged MultiActionHandler, case 25.)
 */
public final class RuleFormFill implements Function1 {
    public final Fragment target;
    public final MultiViewBinding payload;

    public RuleFormFill(Fragment target, MultiViewBinding payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        String text = null;
        Fragment fragment = (RuleFormDialogFragment) target;
        MultiViewBinding binding = (MultiViewBinding) payload;
        AutoCompleteTextView definitionInput = (AutoCompleteTextView) binding.second;
        RuleFormArguments arguments = (RuleFormArguments) argument;
        Iterable definitions = arguments.definitions;
        RowModel rule = arguments.rule;
        // The map is sized from the definition count, with 10 used when collectionSizeOrDefault
        // can't tell the size, and its capacity never drops below 16.
        int expectedSize = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(definitions, 10));
        int capacity = expectedSize < 16 ? 16 : expectedSize;
        LinkedHashMap map = new LinkedHashMap(capacity);
        Iterator iterator = definitions.iterator();
        while (iterator.hasNext()) {
            Object[] formatArgs = new Object[2];
            DatasetDefinition definition = (DatasetDefinition) iterator.next();
            formatArgs[0] = definition.info;
            UUID definitionId = definition.id;
            String idText = definitionId.toString();
            idText.getClass();
            // The label pairs the definition's info with the last '-' segment of its id; an id
            // ending in -426614174000 contributes 426614174000.
            formatArgs[1] = (String) CollectionUtils.last(StringSplitter.split(idText, new String[]{"-"}));
            String label = fragment.getString(R.string.rule_field_content_definition_info, formatArgs);
            label.getClass();
            // Labels are the keys, so two definitions with the same label leave one entry, holding
            // the later id at the earlier entry's position.
            map.put(label, definitionId);
        }
        UUID selectedDefinition;
        // A rule's own definition wins; a new rule, or one without a definition, falls back to the
        // arguments' definition, which may itself be null.
        if (rule == null || (selectedDefinition = rule.definition) == null) {
            selectedDefinition = arguments.definition;
        }
        String defaultLabel = fragment.getString(R.string.rule_field_content_definition_default);
        defaultLabel.getClass();
        // The first entry whose id equals the chosen definition gives the shown label; with no
        // such entry the default label is shown.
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
        if (match == null || (selectedLabel = (String) match.getFirst()) == null) {
            selectedLabel = defaultLabel;
        }
        Context context = fragment.requireContext();
        // The default label leads the dropdown, followed by the definition labels in the order the
        // definitions came.
        List labels = CollectionsKt.plus(CollectionsKt.listOf(defaultLabel), CollectionsKt.toList(map.keySet()));
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.list_item_dataset_definition_summary, labels);
        Button submitButton = (Button) binding.first;
        // Passing false sets the text without filtering the dropdown's suggestions.
        definitionInput.setText(selectedLabel, false);
        definitionInput.setAdapter(adapter);
        ((MaterialButtonToggleGroup) binding.fourth).check(Objects2.areEqual(rule != null ? rule.operation : null, ExclusionLoader.INSTANCE) ? R.id.rule_details_operation_exclude : R.id.rule_details_operation_include);
        // Without a rule, directory and pattern are set to null, which clears them; a layout
        // without an edit text is skipped.
        TextView editText = ((TextInputLayout) binding.third).getEditText();
        if (editText != null) {
            editText.setText(rule != null ? rule.directory : null);
        }
        TextView patternText = ((TextInputLayout) binding.fifth).getEditText();
        if (patternText != null) {
            if (rule != null) {
                text = rule.pattern;
            }
            patternText.setText(text);
        }
        // Title and hint say add when there is no rule and update otherwise.
        submitButton.setText(fragment.getString(rule == null ? R.string.rule_add_button_title : R.string.rule_update_button_title));
        submitButton.setContentDescription(fragment.getString(rule == null ? R.string.rule_add_button_hint : R.string.rule_update_button_hint));
        submitButton.setOnClickListener(new ActionClickListener(fragment, map, binding, arguments, 6));
        return Unit.INSTANCE;
    }
}
