package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * View model through which the screens reach the app's client: the login screen logs in with it,
 * the settings screen changes the user's credentials and device secret with it.
 */
public final class ClientManager extends AndroidViewModel {
    public final ClientHolder clientHolder;

    public ClientManager(Application application) {
        super(application);
        this.clientHolder = new ClientHolder(new ConfigStore(application).preferences);
    }
}
