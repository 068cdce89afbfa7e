/*
 * Concrete data binding for the login layout: the view fields come from LoginViewHolder through
 * the constructor, and this class only tracks a one-bit dirty state. invalidateAll marks it dirty
 * and requests a rebind, executeBindings clears it because there are no expressions to evaluate,
 * and hasPendingBindings reports whether it is nonzero.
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

public final class LoginBinding extends LoginViewHolder {
    /**
     * Maps eleven layout ids to binding slots 1 to 11; slot 0 is not registered here.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    /**
     * This constructor itself neither sets dirtyFlags nor calls invalidateAll. The field therefore
     * starts at 0, and hasPendingBindings reports false until invalidateAll runs.
     */
    public LoginBinding(DataBindingComponent context, View root, Button loginButton, CircularProgressIndicator loginInProgress, TextView loginMoreOptionsButton, TextInputLayout loginPasswordInput, CheckBox loginSaveUsername, TextInputLayout loginUsernameInput) {
        super(context, root, loginButton, loginInProgress, loginMoreOptionsButton, loginPasswordInput, loginSaveUsername, loginUsernameInput);
    }
    static {
        sViewIds.put(R.id.logo, 1);
        sViewIds.put(R.id.guideline, 2);
        sViewIds.put(R.id.login_container, 3);
        sViewIds.put(R.id.login_username, 4);
        sViewIds.put(R.id.login_username_input, 5);
        sViewIds.put(R.id.login_password, 6);
        sViewIds.put(R.id.login_password_input, 7);
        sViewIds.put(R.id.login_save_username, 8);
        sViewIds.put(R.id.login_button, 9);
        sViewIds.put(R.id.login_in_progress, 10);
        sViewIds.put(R.id.login_more_options_button, 11);
    }
}
