package stasis.client_android.activities.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

import stasis.client.android.R;
import unnamed.ArgumentProvider;
import unnamed.InputDialogFill;
import unnamed.InputFormBinding;
import unnamed.ObserverAdapter;

/**
 * Dialog showing the device secret to export; its confirm button hands the secret to the export
 * callback (InputDialogFill). Its Arguments come from the parent fragment (an ArgumentProvider)
 * under the id given in its own arguments.
 */
public class DeviceSecretExportDialogFragment extends DialogFragment {
    public final String argumentsKey = "stasis.client_android.activities.fragments.settings.DeviceSecretExportDialogFragment.arguments.key";

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_device_secret_export, container, false);
        InputFormBinding binding = new InputFormBinding(view.findViewById(R.id.device_secret_export_confirm),
                view.findViewById(R.id.device_secret_export_secret), view.findViewById(R.id.device_secret_export_cancel));
        LiveData<Object> arguments = (LiveData<Object>) ((ArgumentProvider) getParentFragment()).providedArguments().store
                .get(requireArguments().getString(argumentsKey));
        arguments.observe(getViewLifecycleOwner(), new ObserverAdapter(new InputDialogFill(binding, this)));
        return view;
    }
}
