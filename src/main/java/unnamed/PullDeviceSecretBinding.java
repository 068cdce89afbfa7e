/*
 * Holds the views of the pull-device-secret dialog as final fields, set once. PullStateHandler
 * reads the password, confirmation and remote password fields and sets their errors. While a pull
 * runs it disables confirm and shows inProgress, and it takes its toast context from root.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the pull-device-secret dialog (layout/dialog_device_secret_pull) that its code uses.
 */
public final class PullDeviceSecretBinding {
    public final ConstraintLayout root;
    public final Button cancel;
    public final Button confirm;
    public final CircularProgressIndicator inProgress;
    public final TextView info;
    public final TextInputLayout password;
    public final TextInputLayout passwordConfirmation;
    /**
     * PullStateHandler uses this field's text only while the field is visible and non-empty;
     * otherwise the remote password it passes on is null.
     */
    public final TextInputLayout remotePassword;
    public final TextView showRemotePassword;

    public PullDeviceSecretBinding(ConstraintLayout root, Button cancel, Button confirm, CircularProgressIndicator inProgress, TextView info, TextInputLayout password, TextInputLayout passwordConfirmation, TextInputLayout remotePassword, TextView showRemotePassword) {
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
        this.inProgress = inProgress;
        this.info = info;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
        this.remotePassword = remotePassword;
        this.showRemotePassword = showRemotePassword;
    }
}
