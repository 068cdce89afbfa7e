package stasis.client_android.activities.fragments.login;

import androidx.fragment.app.DialogFragment;
import unnamed.ArgumentProvider;
import unnamed.ProvidedArguments;

/**
 * More login options: bootstrap the device again, or re-encrypt the device secret. Its arguments
 * hold, under argumentsKey, the id under which the parent fragment provides the dialog's
 * arguments.
 */
public class MoreOptionsDialogFragment extends DialogFragment implements ArgumentProvider {
    public final ProvidedArguments providedArguments = new ProvidedArguments();
    public final String argumentsKey = "stasis.client_android.activities.fragments.login.MoreOptionsDialogFragment.arguments.key";

    @Override
    public ProvidedArguments providedArguments() {
        return providedArguments;
    }
}
