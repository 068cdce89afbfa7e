/*
 * Handles the outcome of a device secret pull. On Success, the DeviceSecret bytes are
 * Base64-encoded and committed under the device_secret key of the ClientHolder's preferences. The
 * Function1 callback then receives a Try of Unit, or a Failure carrying the same error.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Base64;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * After a device secret pull: on success stores the device secret (unpadded URL-safe Base64) in the
 * preferences, then reports the outcome, without its value, to the callback. (Moved out of the
 * merged MultiActionCallback, kind 5.)
 */
public final class PulledSecretStore implements Function1 {
    /**
     * first receives the mapped outcome; second supplies the SharedPreferences written on success.
     */
    public final Function1 first;
    public final ClientHolder second;

    public PulledSecretStore(Function1 first, ClientHolder second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        Object first = this.first;
        Object second = this.second;
        Unit done = Unit.INSTANCE;
        Try outcome = (Try) obj;
        outcome.getClass();
        ClientHolder client = (ClientHolder) second;
        boolean failed = outcome instanceof Failure;
        if (!failed) {
            if (!(outcome instanceof Success)) {
                // A Try that is neither Failure nor Success ends in Unreachable.fail and returns
                // null without calling the callback.
                Unreachable.fail();
                return null;
            }
            DeviceSecret secretData = (DeviceSecret) ((Success) outcome).value;
            SharedPreferences prefs = client.preferences;
            byte[] secret = secretData.secret;
            secret.getClass();
            SharedPreferences.Editor editor = prefs.edit();
            String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(secret);
            encoded.getClass();
            SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) editor;
            prefsEditor.putString("device_secret", encoded);
            // commit writes synchronously, so the secret is stored before the callback learns of
            // the success.
            prefsEditor.commit();
        }
        Function1 callback = (Function1) first;
        Try mapped;
        if (failed) {
            Throwable error = ((Failure) outcome).error;
            mapped = new Failure(error);
        } else {
            if (!(outcome instanceof Success)) {
                Unreachable.fail();
                return null;
            }
            try {
                DeviceSecret secretData = (DeviceSecret) ((Success) outcome).value;
                mapped = new Success(done);
            } catch (Throwable e) {
                // Virtual machine errors, linkage errors and interruptions are rethrown; any other
                // throwable becomes a Failure for the callback.
                if (e instanceof VirtualMachineError || e instanceof InterruptedException
                        || e instanceof LinkageError) {
                    throw e;
                }
                mapped = new Failure(e);
            }
        }
        callback.invoke(mapped);
        return done;
    }
}
