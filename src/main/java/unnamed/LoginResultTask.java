/*
 * Applies the outcome of a login attempt, held in a Try, to the login screen. On Success it saves
 * or clears the remembered username, shows a toast and navigates to the welcome screen. On Failure
 * it restores the form controls and shows an information dialog whose text depends on the error
 * type. Any other Try value ends in throwNoWhenBranchMatched. All inputs come from the
 * constructor, and because run changes views, Android requires it to be run on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import javax.crypto.AEADBadTagException;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.login.LoginFragment;
import stasis.client_android.lib.api.clients.exceptions.AccessDeniedFailure;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import kotlin.Pair;
import stasis.client_android.activities.views.dialogs.InformationDialogFragment;

public final class LoginResultTask implements Runnable {

    public final Try state;
    public final SharedPreferences preferences;
    public final LoginViewHolder binding;
    public final String username;
    public final Context context;
    public final LoginFragment fragment;
    public final NavController navController;

    public LoginResultTask(
            Try state,
            SharedPreferences preferences,
            LoginViewHolder binding,
            String username,
            Context context,
            LoginFragment fragment,
            NavController navController) {
        this.state = state;
        this.preferences = preferences;
        this.binding = binding;
        this.username = username;
        this.context = context;
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public final void run() {
        var checker = binding.loginSaveUsername;
        if (state instanceof final Success ignored) {
            // With the box unchecked, null is stored, which SharedPreferences.Editor treats the
            // same as removing the key.
            var usernameOrNull = checker.isChecked() ? username : null;
            var editor = preferences.edit();
            editor.putString("general_saved_username", usernameOrNull);
            // commit writes synchronously, so the preference is stored before navigation starts;
            // its boolean result is not checked.
            editor.commit();

            var message = fragment.getString(R.string.login_successful);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

            // An empty bundle and null NavOptions navigate to the welcome screen with no arguments
            // and default options.
            var args = BundleKt.bundleOf(new Pair[] {});
            navController.navigate(
                    R.id.action_loginFragment_to_welcomeFragment,
                    args,
                    null
            );
        } else if (state instanceof final Failure fail) {
            // Brings back the login button, hides the progress indicator and re-enables every
            // input so the user can try again.
            binding.loginButton.setVisibility(View.VISIBLE);
            binding.loginInProgress.setVisibility(View.GONE);
            binding.loginButton.setEnabled(true);
            binding.loginUsernameInput.setEnabled(true);
            binding.loginPasswordInput.setEnabled(true);
            binding.loginMoreOptionsButton.setEnabled(true);
            binding.loginSaveUsername.setEnabled(true);
            
            var cause = fail.error;
            // A failed AEAD tag check and an AccessDeniedFailure both map to the
            // invalid-credentials text; any other error shows its own getMessage, which may be
            // null.
            var message = cause instanceof AEADBadTagException
                    ? fragment.getString(R.string.login_failed_invalid_credentials)
                    : cause instanceof AccessDeniedFailure
                            ? fragment.getString(R.string.login_failed_invalid_credentials)
                            : cause.getMessage();
            var dialog = new InformationDialogFragment();
            dialog.setIcon(R.drawable.ic_warning);
            dialog.setTitle(fragment.getString(R.string.login_failed_title));
            // The chosen message is formatted into the login_failed_details string.
            dialog.setMessage(fragment.getString(R.string.login_failed_details, message));
            // The dialog's class name is used as the fragment tag.
            dialog.show(
                    fragment.getChildFragmentManager(),
                    "stasis.client_android.activities.views.dialogs.InformationDialogFragment"
            );
        } else {
            // Reached only for a Try that is neither Success nor Failure.
            ExceptionThrower.throwNoWhenBranchMatched();
        }
    }
}
