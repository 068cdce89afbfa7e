package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import java.util.Arrays;

import stasis.client.android.R;

public final class LoginClickListener implements View.OnClickListener {
    public final int clickType;
    public final LoginFragment fragment;
    public LoginClickListener(LoginFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        // clickType 0 dismisses the dialog and then navigates to the bootstrap intro. clickType 1
        // only dismisses. Any other value opens the re-encrypt dialog.
        switch (this.clickType) {
            case 0:
            {
                LoginFragment viewModel = this.fragment;
                Dialog dialog = viewModel.dialog;
                // dialog is null when none is showing.
                if (dialog != null) dialog.dismiss();
                Controller navController = TypeFactory.findNavController(viewModel);
                Pair[] destination = new Pair[0];
                // An empty pair array gives an empty argument bundle.
                Bundle args = TypeFactory.toBundle(Arrays.copyOf(destination, destination.length));
                navController.getClass();
                navController.navigate(R.id.action_loginFragment_to_bootstrapIntroFragment, args, null);
                return;
            }
            case 1:
            {
                LoginFragment viewModel = this.fragment;
                Dialog dialog = viewModel.dialog;
                if (dialog != null) dialog.dismiss();
                return;
            }
            default:
            {
                LoginFragment fragment = this.fragment;
                MoreOptionsReEncryptDialogFragment dialogFragment = new MoreOptionsReEncryptDialogFragment();
                Bundle args = new Bundle();
                // The fragment's own class name is stored under its argumentKey before the
                // arguments are set.
                args.putString(dialogFragment.argumentKey, "MoreOptionsReEncryptDialogFragment");
                dialogFragment.argumentHolder.set(args);
                dialogFragment.show(fragment.getFragmentManager(), "stasis.client_android.activities.fragments.login.MoreOptionsReEncryptDialogFragment");
                return;
            }
        }
    }
}
