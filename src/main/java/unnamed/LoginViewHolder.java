/*
 * Holds the six login-screen views its code reads, as final fields set once by the constructor. A
 * subclass passes in the views it found, and the root and binding component go to the
 * ViewDataBinding superclass.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the login screen (layout/fragment_login and its landscape variant): the views its code uses.
 */
public abstract class LoginViewHolder extends ViewDataBinding {
    public final Button loginButton;
    public final CircularProgressIndicator loginInProgress;
    public final TextView loginMoreOptionsButton;
    public final TextInputLayout loginPasswordInput;
    public final CheckBox loginSaveUsername;
    public final TextInputLayout loginUsernameInput;

    /**
     * The views are stored exactly as given, with no lookup or null check, so a subclass must pass
     * each one from the inflated layout. The third superclass argument is fixed at 0.
     */
    protected LoginViewHolder(DataBindingComponent bindingComponent, View root, Button loginButton, CircularProgressIndicator loginInProgress, TextView loginMoreOptionsButton, TextInputLayout loginPasswordInput, CheckBox loginSaveUsername, TextInputLayout loginUsernameInput) {
        super(bindingComponent, root, 0);
        this.loginButton = loginButton;
        this.loginInProgress = loginInProgress;
        this.loginMoreOptionsButton = loginMoreOptionsButton;
        this.loginPasswordInput = loginPasswordInput;
        this.loginSaveUsername = loginSaveUsername;
        this.loginUsernameInput = loginUsernameInput;
    }
}
