package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The app's client and the preferences it is configured from: clientSlot holds the client (the
 * device's DeviceSecretHolder) once the device is bootstrapped; a login fills it with the user's
 * tokens and device secret; service discovery hands its clients to the navigator.
 */
public final class ClientHolder {
    public final SharedPreferences preferences;
    public final ClientSlot clientSlot;

    public ClientHolder(SharedPreferences preferences, Navigator navigator, Application application) {
        this.preferences = preferences;
        this.clientSlot = new ClientSlot(preferences, navigator, application);
    }
}
