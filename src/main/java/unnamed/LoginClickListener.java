/*
 * Handles clicks in the login more-options dialog, using one listener class for three actions that
 * clickType selects. Type 0 dismisses the dialog and navigates from the login destination to the
 * bootstrap intro destination with an empty argument bundle. Type 1 only dismisses the dialog. Any
 * other value opens the re-encrypt dialog fragment as a child of the stored fragment.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import java.util.Arrays;

import stasis.client.android.R;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Pair;
import stasis.client_android.activities.fragments.login.MoreOptionsDialogFragment;
import stasis.client_android.activities.fragments.login.MoreOptionsReEncryptDialogFragment;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * 0 navigates and 1 dismisses; every other value, e.g. 2 or -1, falls to the re-encrypt
     * branch.
     */
    public final int clickType;
    public final MoreOptionsDialogFragment fragment;
    public LoginClickListener(MoreOptionsDialogFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
            {
                MoreOptionsDialogFragment viewModel = this.fragment;
                Dialog dialog = viewModel.getDialog();
                // The null check lets navigation go ahead even when there is no dialog to dismiss.
                if (dialog != null) dialog.dismiss();
                NavController navController = NavHostFragment.findNavController(viewModel);
                Pair[] destination = new Pair[0];
                // An empty Pair array yields an empty Bundle, so the destination receives no
                // arguments.
                Bundle args = BundleKt.bundleOf(Arrays.copyOf(destination, destination.length));
                // Throws NullPointerException before navigating if no controller was returned.
                navController.getClass();
                navController.navigate(R.id.action_loginFragment_to_bootstrapIntroFragment, args, null);
                return;
            }
            case 1:
            {
                MoreOptionsDialogFragment viewModel = this.fragment;
                Dialog dialog = viewModel.getDialog();
                if (dialog != null) dialog.dismiss();
                return;
            }
            default:
            {
                MoreOptionsDialogFragment fragment = this.fragment;
                MoreOptionsReEncryptDialogFragment dialogFragment = new MoreOptionsReEncryptDialogFragment();
                Bundle args = new Bundle();
                // The new fragment's argumentsKey entry carries its class name as a string.
                args.putString(dialogFragment.argumentsKey, "MoreOptionsReEncryptDialogFragment");
                dialogFragment.setArguments(args);
                // Shown through the child fragment manager and tagged with the fully qualified
                // class name.
                dialogFragment.show(fragment.getChildFragmentManager(), "stasis.client_android.activities.fragments.login.MoreOptionsReEncryptDialogFragment");
                return;
            }
        }
    }
}
