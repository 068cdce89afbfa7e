/*
 * Edits a dataset definition and saves it through DatasetsStore. Without a definition id in the
 * arguments, the form starts from defaults and saving creates a definition for this device. With
 * an id, the definition is loaded and filled in, and saving updates it. fill() writes a definition
 * into the fields and retention() reads each retention back; both rely on the same policy order
 * from policies() and the same unit labels from DurationDefaults.units. positive() validates every
 * number field and sets or clears its error.
 */
package stasis.client_android.activities.fragments.backup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.text.StringsKt;

import stasis.client.android.R;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition.Retention;
import unnamed.ClickHandler;
import unnamed.ConfigStore;
import unnamed.DatasetDefinitionFormArgs;
import unnamed.DatasetsStore;
import unnamed.DateFormats;
import unnamed.Dependency;
import unnamed.DurationDefaults;
import unnamed.Failure;
import unnamed.FragmentDatasetDefinitionFormBinding;
import unnamed.InjectableFragment;
import unnamed.InputDatasetDefinitionRetentionBinding;
import unnamed.Success;
import unnamed.TextFormatter;

/**
 * Form creating a dataset definition of this device, or updating the one its arguments name
 * (DatasetDefinitionFormArgs): info, redundant copies, and the existing and removed versions'
 * retention (policy, versions kept, duration). An empty info, or a count or duration that is not a
 * positive number, shows an error on its field; a saved definition takes the user back.
 */
public class DatasetDefinitionFormFragment extends InjectableFragment {
    /**
     * Used as a DatasetsStore, through a cast in onViewCreated.
     */
    public Object datasetsModel;
    public Dependency dependency;
    public FragmentDatasetDefinitionFormBinding binding;

    public DatasetDefinitionFormFragment() {
        super(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dataset_definition_form, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DatasetsStore datasets = (DatasetsStore) datasetsModel;
        UUID definition = DatasetDefinitionFormArgs.fromBundle(requireArguments()).definition;
        binding.infoLayout.setEndIconOnClickListener(new ClickHandler(4, this));
        // A null id means create mode. The same check picks the button title, the save call and
        // the success toast.
        binding.saveButton.setText(definition == null ? R.string.dataset_definition_create_button_title : R.string.dataset_definition_update_button_title);
        if (definition == null) {
            fill(null);
        } else {
            // On a load failure only a toast is shown and fill() is not called, so the fields stay
            // as inflated.
            datasets.definition(definition).observe(getViewLifecycleOwner(), result -> {
                if (result instanceof Success) {
                    fill((DatasetDefinition) ((Success) result).value);
                } else {
                    failed(R.string.toast_dataset_definition_load_failed, ((Failure) result).error);
                }
            });
        }
        binding.saveButton.setOnClickListener(button -> {
            String info = text(binding.infoLayout).trim();
            // All four fields are read and validated before the check below, so one press of save
            // puts an error on every invalid field instead of stopping at the first.
            Integer copies = positive(binding.copiesLayout, R.string.dataset_definition_field_error_copies);
            Retention existing = retention(binding.existingVersions);
            Retention removed = retention(binding.removedVersions);
            binding.infoLayout.setError(info.isEmpty() ? getString(R.string.dataset_definition_field_error_info) : null);
            if (info.isEmpty() || copies == null || existing == null || removed == null) {
                return;
            }
            LiveData saved;
            if (definition == null) {
                // The device id is read from the stored server configuration. UUID.fromString
                // throws IllegalArgumentException if that text is not a UUID.
                String device = DateFormats.readServer(new ConfigStore(requireContext()).preferences).apiDevice;
                saved = datasets.createDefinition(info, UUID.fromString(device), copies, existing, removed);
            } else {
                saved = datasets.updateDefinition(definition, info, copies, existing, removed);
            }
            // Success shows a toast and pops back to the previous screen. A failure keeps the form
            // open with its entered values and toasts the error's message.
            saved.observe(getViewLifecycleOwner(), result -> {
                if (result instanceof Success) {
                    Toast.makeText(requireContext(), definition == null ? R.string.toast_dataset_definition_created : R.string.toast_dataset_definition_updated, Toast.LENGTH_SHORT).show();
                    NavHostFragment.findNavController(this).popBackStack();
                } else {
                    failed(R.string.toast_dataset_definition_save_failed, ((Failure) result).error);
                }
            });
        });
    }

    /** Shows the definition's fields, or those a new definition starts with. */
    private void fill(DatasetDefinition definition) {
        // Defaults of a new definition: 2 copies, existing versions kept at most 5 for 30 days,
        // and removed versions kept latest only for 30 days.
        Retention thirtyDays = new Retention(new Retention.Policy.AtMost(5), Duration.ofDays(30));
        binding.infoLayout.getEditText().setText(definition == null ? "" : definition.info);
        binding.copiesLayout.getEditText().setText(String.valueOf(definition == null ? 2 : definition.redundantCopies));
        fill(binding.existingVersions, definition == null ? thirtyDays : definition.existingVersions);
        fill(binding.removedVersions, definition == null ? new Retention(Retention.Policy.LatestOnly.INSTANCE, Duration.ofDays(30)) : definition.removedVersions);
    }

    private void fill(InputDatasetDefinitionRetentionBinding input, Retention retention) {
        List<String> policies = policies();
        AutoCompleteTextView policy = (AutoCompleteTextView) input.policyLayout.getEditText();
        policy.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.dropdown_duration_type_item, policies));
        // Picking a policy only shows or hides the versions field; when saving, the chosen policy
        // is read back from the field's text.
        policy.setOnItemClickListener((parent, view, position, id) -> input.versionsLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE));
        // Maps the policy to its position in policies(): AtMost is 0, LatestOnly is 1 and any
        // other policy is 2. retention() maps positions back the same way, so the titles must stay
        // in that order.
        int selected = retention.policy instanceof Retention.Policy.AtMost ? 0 : retention.policy instanceof Retention.Policy.LatestOnly ? 1 : 2;
        // Passing false to setText keeps the dropdown from filtering its list by the new text, so
        // all policies stay offered.
        policy.setText(policies.get(selected), false);
        input.versionsLayout.setVisibility(selected == 0 ? View.VISIBLE : View.GONE);
        // The versions field is filled even when hidden. A policy other than AtMost puts 1 there,
        // so switching to AtMost starts with a valid count.
        input.versionsLayout.getEditText().setText(selected == 0 ? String.valueOf(((Retention.Policy.AtMost) retention.policy).versions) : "1");

        List<String> units = new ArrayList<>();
        for (ChronoUnit unit : DurationDefaults.units) {
            units.add(TextFormatter.unitLabel(unit, requireContext()));
        }
        // The retention's duration is split into an amount and a ChronoUnit, shown as the amount
        // field and the unit's label.
        Pair<Long, ChronoUnit> duration = TextFormatter.splitDuration(retention.duration);
        input.duration.setAmount(String.valueOf(duration.getFirst()));
        AutoCompleteTextView unit = (AutoCompleteTextView) input.duration.unitLayout.getEditText();
        unit.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.dropdown_duration_type_item, units));
        unit.setText(TextFormatter.unitLabel(duration.getSecond(), requireContext()), false);
    }

    /** The retention the input shows; null (with an error on the field) when a number in it is not positive. */
    private Retention retention(InputDatasetDefinitionRetentionBinding input) {
        // The policy is found by its title's position. A text matching no title gives -1, which
        // falls through to All below.
        int selected = policies().indexOf(text(input.policyLayout));
        // Versions are only checked for AtMost; the other policies get 1, which they don't use.
        Integer versions = selected == 0 ? positive(input.versionsLayout, R.string.dataset_definition_field_error_versions) : Integer.valueOf(1);
        // Example: an amount of "0", "-3" or "abc" sets the duration error and returns null, while
        // "14" with the DAYS label gives a 14-day duration.
        Integer amount = positive(input.duration.amountLayout, R.string.duration_amount_error);
        if (versions == null || amount == null) {
            return null;
        }
        // DAYS is kept when the unit text matches no label; if labels repeat, the last matching
        // unit wins.
        ChronoUnit unit = ChronoUnit.DAYS;
        for (ChronoUnit candidate : DurationDefaults.units) {
            if (TextFormatter.unitLabel(candidate, requireContext()).equals(text(input.duration.unitLayout))) {
                unit = candidate;
            }
        }
        Retention.Policy policy = selected == 0 ? new Retention.Policy.AtMost(versions)
                : selected == 1 ? Retention.Policy.LatestOnly.INSTANCE : Retention.Policy.All.INSTANCE;
        return new Retention(policy, Duration.of(amount, unit));
    }

    /**
     * Titles in the order that fill() and retention() use as positions 0, 1 and 2.
     */
    private List<String> policies() {
        return Arrays.asList(getString(R.string.dataset_definition_retention_policy_at_most_title),
                getString(R.string.dataset_definition_retention_policy_latest_only_title),
                getString(R.string.dataset_definition_retention_policy_all_title));
    }

    /**
     * A layout without an EditText reads as an empty string.
     */
    private static String text(TextInputLayout layout) {
        EditText edit = layout.getEditText();
        return edit == null ? "" : edit.getText().toString();
    }

    /** The field's number when it is positive; else null, with the error on the field. */
    private Integer positive(TextInputLayout layout, int error) {
        // toIntOrNull gives null for empty, non-numeric or out-of-Int-range text. So " 3 " becomes
        // 3, while "0" or "3000000000" sets the error and returns null.
        Integer value = StringsKt.toIntOrNull(text(layout).trim());
        boolean valid = value != null && value > 0;
        layout.setError(valid ? null : getString(error));
        return valid ? value : null;
    }

    /**
     * Shows the message resource with the error's message as its argument.
     */
    private void failed(int message, Throwable error) {
        Toast.makeText(requireContext(), getString(message, error.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
