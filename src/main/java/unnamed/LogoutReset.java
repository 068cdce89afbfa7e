package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Logout: resets the device secret holder, removes the stored tokens, device secret and digested
 * password in one commit, then goes back. (Moved out of the merged MultiActionCallback, kind 3.)
 */
public final class LogoutReset implements Function1 {
    public final ClientHolder first;
    public final Function0 second;

    public LogoutReset(ClientHolder first, Function0 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Resets the holder and removes all four stored keys in one commit, then runs the back
        // action, so the action sees cleared preferences.
        Object first = this.first;
        Object second = this.second;
        Unit done = Unit.INSTANCE;
        DeviceSecretHolder secretHolder = (DeviceSecretHolder) obj;
        secretHolder.getClass();
        secretHolder.reset();
        SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) ((ClientHolder) first).preferences.edit();
        prefsEditor.remove("user_token");
        prefsEditor.remove("device_token");
        prefsEditor.remove("device_secret");
        prefsEditor.remove("digested_user_password");
        prefsEditor.commit();
        ((Function0) second).invoke();
        return done;
    }
}
