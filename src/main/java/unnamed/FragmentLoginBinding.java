/*
 * Login binding that forwards six passed-in views to LoginViewHolder and keeps only a
 * pending-rebind flag of its own. The six views are the login button, the progress indicator, the
 * more-options text, the password and username inputs, and the save-username checkbox.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import stasis.client.android.R;

/**
 * Binding of layout/fragment_login.
 */
public final class FragmentLoginBinding extends LoginViewHolder {
    /**
     * Eleven ids in slots 1 to 11; logo, guideline and login_container have slots but no matching
     * constructor parameter.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.logo, 1);
        viewsWithIds.put(R.id.guideline, 2);
        viewsWithIds.put(R.id.login_container, 3);
        viewsWithIds.put(R.id.login_username, 4);
        viewsWithIds.put(R.id.login_username_input, 5);
        viewsWithIds.put(R.id.login_password, 6);
        viewsWithIds.put(R.id.login_password_input, 7);
        viewsWithIds.put(R.id.login_save_username, 8);
        viewsWithIds.put(R.id.login_button, 9);
        viewsWithIds.put(R.id.login_in_progress, 10);
        viewsWithIds.put(R.id.login_more_options_button, 11);
    }

    /**
     * The constructor neither sets nor changes it, so it starts at 0; invalidateAll sets it to 1
     * and executeBindings returns it to 0.
     */
    public long dirtyFlags;

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Button loginButton, CircularProgressIndicator loginInProgress, TextView loginMoreOptionsButton, TextInputLayout loginPasswordInput, CheckBox loginSaveUsername, TextInputLayout loginUsernameInput) {
        // Views are forwarded in the order they arrive, so a caller who swaps two arguments of the
        // same type, such as the two TextInputLayout inputs, gets them swapped in the holder too.
        super(bindingComponent, root, loginButton, loginInProgress, loginMoreOptionsButton, loginPasswordInput, loginSaveUsername, loginUsernameInput);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
