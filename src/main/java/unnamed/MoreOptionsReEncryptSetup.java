/*
 * Runs with the more-options arguments once they arrive. It registers a ReEncryptDialogArguments
 * that wraps the re-encrypt action under the "MoreOptionsReEncryptDialogFragment" key, then points
 * the binding's option view at a click listener. The registration happens before the listener is
 * set, so the arguments are already in place before the first click can open the dialog.
 */
package unnamed;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import stasis.client_android.activities.fragments.login.MoreOptionsDialogFragment;

/**
 * Sets up the login screen's more-options dialog: registers the re-encrypt dialog's arguments and
 * opens it on click. (Moved out of the merged MultiActionHandler, case 18.)
 */
public final class MoreOptionsReEncryptSetup implements Function1 {
    public final MoreOptionsDialogFragment target;
    public final DialogLoginMoreOptionsBinding payload;

    public MoreOptionsReEncryptSetup(MoreOptionsDialogFragment target, DialogLoginMoreOptionsBinding payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        MoreOptionsDialogFragment fragment = (MoreOptionsDialogFragment) target;
        DialogLoginMoreOptionsBinding binding = payload;
        MoreOptionsResult result = (MoreOptionsResult) argument;
        ProvidedArguments renderer = fragment.providedArguments;
        Function3 action = result.action;
        // The key is the name the re-encrypt dialog uses to look its arguments up.
        renderer.register("MoreOptionsReEncryptDialogFragment", new ReEncryptDialogArguments(action));
        ((LinearLayout) binding.delegate).setOnClickListener(new LoginClickListener(fragment, 2));
        return Unit.INSTANCE;
    }
}
