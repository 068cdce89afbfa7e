package stasis.client_android.activities.fragments.schedules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import stasis.client.android.R;
import unnamed.ArgumentProvider;
import unnamed.ArgumentsMarker;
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
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.dialog_local_schedule_form, container, false);
        TextRowBinding binding = new TextRowBinding(
                root,
                root.findViewById(R.id.schedule_details_submit_button),
                root.findViewById(R.id.schedule_details_info),
                new InputDurationBinding(root.findViewById(R.id.schedule_details_interval)),
                new MultiKindHolder(root.findViewById(R.id.schedule_details_start_date), root.findViewById(R.id.schedule_details_start_time)),
                0
        );
        Fragment parent = getParentFragment();
        if (!(parent instanceof ArgumentProvider)) {
            throw new IllegalArgumentException("Parent fragment [" + (parent != null ? parent.getClass().getSimpleName() : null) + "] is not a valid argument provider");
        }
        String key = requireArguments().getString(argumentsKey);
        if (key == null) {
            throw new IllegalArgumentException("Arguments key with ID [" + argumentsKey + "] not found");
        }
        // The dialog and its parent share one LiveData per key, whichever of them comes first.
        Object arguments = ((ArgumentProvider) parent).providedArguments().store.computeIfAbsent(key, id -> new MutableLiveData<ArgumentsMarker>());
        ((LiveData) arguments).observe(getViewLifecycleOwner(), new ObserverAdapter(new LocalScheduleFormFill(this, binding)));
        return root;
    }
}
