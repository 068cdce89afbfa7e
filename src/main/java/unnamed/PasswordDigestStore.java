/*
 * Takes the Try outcome of a password update. On a Success, the value is the digested password: it
 * is stored under "digested_user_password" in the ClientHolder's preferences and committed. On a
 * Failure nothing is stored. The callback then gets a Try of Unit, either a Failure with the same
 * error or Success(Unit), so the digest itself never reaches it. An outcome that is neither
 * Success nor Failure ends in Unreachable.fail(), and the method returns null without calling the
 * callback.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * After a password update: on success stores the new digested password in the preferences, then
 * reports the outcome, without its value, to the callback. (Moved out of the merged
 * MultiActionCallback, kind 6.)
 */
public final class PasswordDigestStore implements Function1 {
    public final Function1 first;
    public final ClientHolder second;

    public PasswordDigestStore(Function1 first, ClientHolder second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Same flow as kind 2, but stores only the digested password.
        Object first = this.first;
        Object second = this.second;
        Unit done = Unit.INSTANCE;
        Try outcome = (Try) obj;
        // Forces a NullPointerException on a null outcome before any branch runs.
        outcome.getClass();
        ClientHolder client = (ClientHolder) second;
        boolean failed = outcome instanceof Failure;
        if (!failed) {
            if (!(outcome instanceof Success)) {
                Unreachable.fail();
                return null;
            }
            String digestedPassword = (String) ((Success) outcome).value;
            SharedPreferences prefs = client.preferences;
            // Null check on the value, so a Success holding null throws before anything is
            // written.
            digestedPassword.getClass();
            SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) prefs.edit();
            prefsEditor.putString("digested_user_password", digestedPassword);
            // commit writes synchronously on this thread and its boolean result is ignored; the
            // callback runs only after the write.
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
                String digestedPassword = (String) ((Success) outcome).value;
                mapped = new Success(done);
            } catch (Throwable e) {
                // Fatal JVM errors and interruption are rethrown instead of being wrapped into a
                // Failure.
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
