/*
 * Builds the schedule assignment form each time its provided arguments are observed. Every
 * definition the schedule has no BackupField assignment for becomes a dropdown label. The submit
 * button maps the typed or picked label back to its definition id, creates the assignment through
 * the arguments' callback and closes the dialog. Unknown text only sets an error.
 */
package stasis.client_android.activities.fragments.schedules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import stasis.client.android.R;
import unnamed.ProvidedArguments;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import unnamed.AssignmentArguments;
import unnamed.AssignmentItem;
import unnamed.BackupField;

/**
 * Form assigning a schedule to a definition, whose backup then runs on the schedule. The
 * definitions offered are those not yet assigned to it. Its arguments hold, under argumentsKey,
 * the id under which the parent fragment provides the dialog's AssignmentArguments.
 */
public class ScheduleAssignmentFormDialogFragment extends DialogFragment {
    public final String argumentsKey = "stasis.client_android.activities.fragments.schedules.ScheduleAssignmentFormDialogFragment.arguments.key";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_schedule_assignment_form, container, false);
        TextInputLayout definitionLayout = root.findViewById(R.id.assignment_details_definition);
        AutoCompleteTextView definitionInput = root.findViewById(R.id.assignment_details_definition_input);
        // The whole form is rebuilt for every value observed, and the submit listener is replaced
        // each time, so a click always uses the latest map.
        ProvidedArguments.of(this, argumentsKey).observe(getViewLifecycleOwner(), arguments -> {
            AssignmentArguments assignment = (AssignmentArguments) arguments;
            // Keys are the shown labels and values the definition ids. Insertion order keeps the
            // dropdown in the order of assignment.definitions. If two labels are equal, the later
            // definition replaces the earlier one.
            Map<String, UUID> definitions = new LinkedHashMap<>();
            for (Object definition : assignment.definitions) {
                UUID id = ((DatasetDefinition) definition).id;
                boolean assigned = false;
                for (Object existing : assignment.existingAssignments) {
                    Object field = ((AssignmentItem) existing).assignment;
                    // Only BackupField assignments for this id count; any other kind of assignment
                    // leaves the definition offered. The loop does not stop at the first match,
                    // but the result is the same.
                    assigned |= field instanceof BackupField && ((BackupField) field).definition.equals(id);
                }
                if (!assigned) {
                    // The label ends with the id's last group. For example,
                    // 123e4567-e89b-12d3-a456-426614174000 gives 426614174000.
                    String idText = id.toString();
                    definitions.put(getString(R.string.rule_field_content_definition_info, ((DatasetDefinition) definition).info,
                            idText.substring(idText.lastIndexOf('-') + 1)), id);
                }
            }
            definitionInput.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.list_item_dataset_definition_summary, new ArrayList<>(definitions.keySet())));
            root.findViewById(R.id.assignment_details_submit_button).setOnClickListener(view -> {
                // The lookup needs the exact label text, so typed text that matches no label gives
                // null.
                UUID definition = definitions.get(definitionInput.getText().toString());
                // A valid choice clears any error left by an earlier failed submit.
                definitionLayout.setError(definition == null ? getString(R.string.schedule_assignment_definition_error) : null);
                if (definition != null) {
                    // The new assignment has an empty list as its third argument.
                    assignment.onAssignmentCreationRequested.invoke(new BackupField(assignment.schedule, definition, Collections.emptyList()));
                    Toast.makeText(requireContext(), getString(R.string.toast_schedule_assignment_created), Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            });
        });
        return root;
    }
}
