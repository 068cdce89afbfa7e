/*
 * Inflates the local schedule form and binds its submit button, info text, interval input and
 * start date and time views into one TextRowBinding. Each time the arguments the parent fragment
 * provides for this dialog are observed, that binding goes to LocalScheduleFormFill.
 */
package stasis.client_android.activities.fragments.schedules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import stasis.client.android.R;
import unnamed.ProvidedArguments;
import unnamed.InputDurationBinding;
import unnamed.LocalScheduleFormFill;
import unnamed.MultiKindHolder;
import unnamed.ObserverAdapter;
import unnamed.TextRowBinding;

/**
 * Form creating or updating a local schedule. Its arguments hold, under argumentsKey, the id under
 * which the parent fragment provides the dialog's arguments.
 */
public class LocalScheduleFormDialogFragment extends DialogFragment {
    public final String argumentsKey = "stasis.client_android.activities.fragments.schedules.LocalScheduleFormDialogFragment.arguments.key";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast to ViewGroup is needed because TextRowBinding takes the root as a ViewGroup;
        // the layout's root must therefore be one.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.dialog_local_schedule_form, container, false);
        // The interval view is wrapped in an InputDurationBinding, and the start date and start
        // time views are paired in one MultiKindHolder, so the form fill gets them as single
        // fields.
        TextRowBinding binding = new TextRowBinding(
                root,
                root.findViewById(R.id.schedule_details_submit_button),
                root.findViewById(R.id.schedule_details_info),
                new InputDurationBinding(root.findViewById(R.id.schedule_details_interval)),
                new MultiKindHolder(root.findViewById(R.id.schedule_details_start_date), root.findViewById(R.id.schedule_details_start_time)),
                0
        );
        // The view lifecycle owner stops the observation when this view is destroyed, so a later
        // value never reaches views of an old inflation.
        ProvidedArguments.of(this, argumentsKey).observe(getViewLifecycleOwner(), new ObserverAdapter(new LocalScheduleFormFill(this, binding)));
        return root;
    }
}
