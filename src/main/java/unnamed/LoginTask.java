package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.navigation.NavController;

import stasis.client_android.activities.fragments.login.LoginFragment;

/**
 * Receives the outcome of a login attempt started from the login screen (kind 2) and applies it
 * to the screen on the main thread (see LoginResultTask).
 */
public final class LoginTask {
    public final LoginFragment fragment;
    public final SharedPreferences preferences;
    public final LoginViewHolder binding;
    public final String username;
    public final Context context;
    public final NavController navController;
    public final int kind;

    public LoginTask(LoginFragment fragment, SharedPreferences preferences, LoginViewHolder binding, String username, Context context, NavController navController, int kind) {
        this.fragment = fragment;
        this.preferences = preferences;
        this.binding = binding;
        this.username = username;
        this.context = context;
        this.navController = navController;
        this.kind = kind;
    }

    public void onResult(Try result) {
        binding.getRoot().post(new LoginResultTask(result, preferences, binding, username, context, fragment, navController));
    }
}
