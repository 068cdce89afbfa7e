package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;
import stasis.client_android.lib.api.clients.exceptions.AccessDeniedFailure;
import stasis.client_android.activities.fragments.login.LoginFragment;

/**
 * Tells the login screen how a re-encryption of the device secret (see CredentialsAction) ended:
 * a toast saying it was done or why it failed, then the outcome goes on to the re-encrypt dialog's
 * callback.
 */
public final class ReEncryptResultCallback implements Function1 {
    public final LoginFragment fragment;
    public final Function1 callback;
    public final Context context;

    public ReEncryptResultCallback(LoginFragment fragment, Function1 callback, Context context) {
        this.fragment = fragment;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public Object invoke(Object obj) {
        Try result = (Try) obj;
        String message;
        if (result instanceof Failure) {
            Throwable cause = ((Failure) result).error;
            // The server refuses a wrong user name or password.
            String reason = cause instanceof AccessDeniedFailure
                    ? fragment.getString(R.string.login_failed_invalid_credentials)
                    : cause.getMessage();
            message = fragment.getString(R.string.toast_device_secret_reencrypt_failed, reason);
        } else {
            message = fragment.getString(R.string.toast_device_secret_reencrypted);
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        callback.invoke(result);
        return Unit.INSTANCE;
    }
}
