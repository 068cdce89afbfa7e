package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

import stasis.client.android.R;

/**
 * Dialog making a rule for one entry of the rules tree, shown in the entry's colour (the rule form
 * without its definition, which is the tree's): a directory is offered with all it holds, a file
 * by its name in its directory; the rule made (see RuleEntryCreation) belongs to definitionId and
 * is handed to onRuleCreated.
 */
public class RuleEntryDialog extends DialogFragment {
    public final UUID definitionId;
    public final RuleNode entry;
    public final int color;
    public final Function1 onRuleCreated;

    public RuleEntryDialog(UUID definitionId, RuleNode entry, int color, Function1 onRuleCreated) {
        this.definitionId = definitionId;
        this.entry = entry;
        this.color = color;
        this.onRuleCreated = onRuleCreated;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_rule_form, container, false);
        TextView entryText = root.findViewById(R.id.rule_details_entry);
        entryText.setText(entry.path);
        entryText.setTextColor(color);
        entryText.setVisibility(View.VISIBLE);
        root.findViewById(R.id.rule_details_definition).setVisibility(View.GONE);
        MaterialButtonToggleGroup operation = root.findViewById(R.id.rule_details_operation);
        operation.check(R.id.rule_details_operation_include);
        TextInputLayout directory = root.findViewById(R.id.rule_details_directory);
        TextInputLayout pattern = root.findViewById(R.id.rule_details_pattern);
        Path path = Paths.get(entry.path);
        boolean isDirectory = Files.isDirectory(path) || path.getParent() == null;
        directory.getEditText().setText(isDirectory ? entry.path : path.getParent().toString());
        pattern.getEditText().setText(isDirectory ? "**" : path.getFileName().toString());
        Button submit = root.findViewById(R.id.rule_details_submit_button);
        submit.setText(R.string.rule_add_button_title);
        submit.setContentDescription(getString(R.string.rule_add_button_hint));
        RuleEntryCreation creation = new RuleEntryCreation(this, requireContext());
        submit.setOnClickListener(view -> creation.invoke(new RuleFormResult(
                operation.getCheckedButtonId() == R.id.rule_details_operation_include,
                directory.getEditText().getText().toString(), pattern.getEditText().getText().toString())));
        return root;
    }
}
