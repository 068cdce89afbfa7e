/*
 * Builds the more-options dialog straight from its layout. The bootstrap and close buttons get
 * LoginClickListener handlers. A DialogLoginMoreOptionsBinding is assembled from the root and
 * three views. ProvidedArguments.of looks up this dialog's arguments through argumentsKey and is
 * observed for the view's lifetime; each value goes to MoreOptionsReEncryptSetup together with
 * that binding.
 */
package stasis.client_android.activities.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import stasis.client.android.R;
import unnamed.ArgumentProvider;
import unnamed.DialogLoginMoreOptionsBinding;
import unnamed.LoginClickListener;
import unnamed.MoreOptionsReEncryptSetup;
import unnamed.ObserverAdapter;
import unnamed.ProvidedArguments;

/**
 * More login options: bootstrap the device again, or re-encrypt the device secret. Its arguments
 * hold, under argumentsKey, the id under which the parent fragment provides the dialog's arguments;
 * the re-encrypt option is enabled once those arguments arrive.
 */
public class MoreOptionsDialogFragment extends DialogFragment implements ArgumentProvider {
    /**
     * Arguments this dialog provides to its own child fragments through ArgumentProvider.
     */
    public final ProvidedArguments providedArguments = new ProvidedArguments();
    /**
     * A fixed key, used by ProvidedArguments.of to find, in this dialog's arguments, the id that
     * the parent registered.
     */
    public final String argumentsKey = "stasis.client_android.activities.fragments.login.MoreOptionsDialogFragment.arguments.key";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login_more_options, container, false);
        view.findViewById(R.id.login_more_options_bootstrap).setOnClickListener(new LoginClickListener(this, 0));
        view.findViewById(R.id.login_more_options_close).setOnClickListener(new LoginClickListener(this, 1));
        // The cast requires the layout's root view to be a ConstraintLayout; otherwise it throws
        // ClassCastException.
        DialogLoginMoreOptionsBinding binding = new DialogLoginMoreOptionsBinding((ConstraintLayout) view,
                view.findViewById(R.id.login_more_options_bootstrap), view.findViewById(R.id.login_more_options_close),
                view.findViewById(R.id.login_more_options_reencrypt));
        // Observing with the view lifecycle owner stops updates once the dialog's view is
        // destroyed.
        ProvidedArguments.of(this, argumentsKey).observe(getViewLifecycleOwner(), new ObserverAdapter(new MoreOptionsReEncryptSetup(this, binding)));
        return view;
    }

    @Override
    public ProvidedArguments providedArguments() {
        return providedArguments;
    }
}
