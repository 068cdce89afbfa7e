package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file that holds this device's configuration and settings
 * ("stasis.client_android.persistence.config").
 */
public final class ConfigStore {
    public final SharedPreferences preferences;

    public ConfigStore(Context context) {
        this.preferences = context.getSharedPreferences("stasis.client_android.persistence.config", Context.MODE_PRIVATE);
    }
}
