package unnamed;

import android.content.SharedPreferences;

import java.util.Base64;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

/**
 * After a login with a device secret pull: on success stores the device secret (unpadded URL-safe
 * Base64) and the digested password in the preferences, then reports the outcome, without its
 * value, to the callback. (Moved out of the merged MultiActionCallback, kind 2.)
 */
public final class LoginSecretsStore implements Function1 {
    public final LoginTask first;
    public final ClientHolder second;

    public LoginSecretsStore(LoginTask first, ClientHolder second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // On Success, stores the device secret and the digested password, then reports Success
        // to the callback. On Failure, passes the original error on and writes nothing to
        // preferences.
        Object first = this.first;
        Object second = this.second;
        Unit done = Unit.INSTANCE;
        Try outcome = (Try) obj;
        outcome.getClass();
        ClientHolder client = (ClientHolder) second;
        boolean failed = outcome instanceof Failure;
        if (!failed) {
            // The outcome is expected to be only Success or Failure. Anything else goes to
            // Unreachable.fail and yields null without calling the callback.
            if (!(outcome instanceof Success)) {
                Unreachable.fail();
                return null;
            }
            Pair pair = (Pair) ((Success) outcome).value;
            SharedPreferences prefs = client.preferences;
            byte[] secret = ((DeviceSecret) pair.getFirst()).secret;
            secret.getClass();
            // The secret is kept as unpadded URL-safe Base64, so 32 bytes become 43
            // characters, with '-' and '_' in place of '+' and '/'.
            SharedPreferences.Editor editor = prefs.edit();
            String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(secret);
            encoded.getClass();
            SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) editor;
            // Each value has its own commit, so the secret is already stored if
            // reading the password then throws on a null.
            prefsEditor.putString("device_secret", encoded);
            prefsEditor.commit();
            SharedPreferences passwordPrefs = client.preferences;
            String digestedPassword = (String) pair.getSecond();
            digestedPassword.getClass();
            SharedPreferences.Editor passwordEditor = (SharedPreferences.Editor) passwordPrefs.edit();
            passwordEditor.putString("digested_user_password", digestedPassword);
            passwordEditor.commit();
        }
        LoginTask callback = (LoginTask) first;
        Try mapped;
        if (failed) {
            Throwable error = ((Failure) outcome).error;
            mapped = new Failure(error);
        } else {
            if (!(outcome instanceof Success)) {
                Unreachable.fail();
                return null;
            }
            // VM errors, linkage errors and interruption propagate. Any other
            // throwable here, such as a failed cast, reaches the callback as a Failure
            // instead of escaping.
            try {
                Pair pair = (Pair) ((Success) outcome).value;
                mapped = new Success(done);
            } catch (Throwable e) {
                if (e instanceof VirtualMachineError || e instanceof InterruptedException
                        || e instanceof LinkageError) {
                    throw e;
                }
                mapped = new Failure(e);
            }
        }
        callback.onResult(mapped);
        return done;
    }
}
