package stasis.client_android.activities.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;
import unnamed.ObserverAdapter;
import unnamed.ProvidedArguments;
import unnamed.ReEncryptDialogArguments;
import unnamed.Success;

/**
 * Login option re-encrypting the device secret with the user's current password: the user's name
 * and password go to the action the arguments hold; the dialog closes once it succeeded. Its
 * arguments hold, under argumentsKey, the id under which the parent fragment provides the dialog's
 * arguments.
 */
public class MoreOptionsReEncryptDialogFragment extends DialogFragment {
    public final String argumentsKey = "stasis.client_android.activities.fragments.login.MoreOptionsReEncryptDialogFragment.arguments.key";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login_reencrypt, container, false);
        EditText username = view.findViewById(R.id.reencrypt_username_input);
        EditText password = view.findViewById(R.id.reencrypt_password_input);
        View confirm = view.findViewById(R.id.reencrypt_confirm);
        view.findViewById(R.id.reencrypt_cancel).setOnClickListener(v -> dismiss());
        Function1 onResult = result -> {
            if (result instanceof Success) {
                dismiss();
                ((DialogFragment) requireParentFragment()).dismiss();
            }
            return Unit.INSTANCE;
        };
        ProvidedArguments.of(this, argumentsKey).observe(getViewLifecycleOwner(), new ObserverAdapter(arguments -> {
            confirm.setOnClickListener(v -> ((ReEncryptDialogArguments) arguments).action.invoke(
                    username.getText().toString().trim(), password.getText().toString(), onResult));
            return Unit.INSTANCE;
        }));
        return view;
    }
}
