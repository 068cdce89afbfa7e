package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * View model of this device's stored configuration (see ConfigStore).
 */
public final class ClientConfig extends AndroidViewModel {
    public final ConfigStore store;

    public ClientConfig(Application application) {
        super(application);
        this.store = new ConfigStore(application);
    }
}
