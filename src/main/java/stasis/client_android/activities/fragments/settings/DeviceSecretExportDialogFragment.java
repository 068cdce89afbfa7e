package stasis.client_android.activities.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import stasis.client.android.R;
import unnamed.InputDialogFill;
import unnamed.InputFormBinding;
import unnamed.ObserverAdapter;
import unnamed.ProvidedArguments;

/**
 * Dialog showing the device secret to export; its confirm button hands the secret to the export
 * callback (InputDialogFill). Its Arguments come from the parent fragment (an ArgumentProvider)
 * under the id given in its own arguments.
 */
public class DeviceSecretExportDialogFragment extends DialogFragment {
    public final String argumentsKey = "stasis.client_android.activities.fragments.settings.DeviceSecretExportDialogFragment.arguments.key";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_device_secret_export, container, false);
        InputFormBinding binding = new InputFormBinding(view.findViewById(R.id.device_secret_export_confirm),
                view.findViewById(R.id.device_secret_export_secret), view.findViewById(R.id.device_secret_export_cancel));
        ProvidedArguments.of(this, argumentsKey).observe(getViewLifecycleOwner(), new ObserverAdapter(new InputDialogFill(binding, this)));
        return view;
    }
}
