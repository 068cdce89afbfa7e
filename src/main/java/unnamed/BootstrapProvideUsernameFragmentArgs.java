/*
 * Navigation arguments holding one required bootstrap server URL, read from a Bundle and compared
 * by that URL.
 */
package unnamed;

import android.os.Bundle;
import androidx.navigation.NavArgs;

public final class BootstrapProvideUsernameFragmentArgs implements NavArgs {
    public final String bootstrapServerUrl;

    public BootstrapProvideUsernameFragmentArgs(String bootstrapServerUrl) {
        this.bootstrapServerUrl = bootstrapServerUrl;
    }

    /**
     * Sets the class loader before reading, then requires the key to be present and its string to
     * be non-null. A missing key, or a key mapped to null, logs an error and returns null instead
     * of throwing, so callers must check the result.
     */
    public static final BootstrapProvideUsernameFragmentArgs fromBundle(Bundle bundle) {
        // A null bundle throws here.
        bundle.getClass();
        bundle.setClassLoader(BootstrapProvideUsernameFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("bootstrapServerUrl")) {
            Logger.error("Required argument \"bootstrapServerUrl\" is missing and does not have an android:defaultValue");
            return null;
        }
        String string = bundle.getString("bootstrapServerUrl");
        if (string != null) {
            return new BootstrapProvideUsernameFragmentArgs(string);
        }
        Logger.error("Argument \"bootstrapServerUrl\" is marked as non-null but was passed a null value.");
        return null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BootstrapProvideUsernameFragmentArgs)) {
            return false;
        }
        // Relies on the URL being non-null, which fromBundle guarantees.
        return this.bootstrapServerUrl.equals(((BootstrapProvideUsernameFragmentArgs) obj).bootstrapServerUrl);
    }

    public final int hashCode() {
        return this.bootstrapServerUrl.hashCode();
    }

    public final String toString() {
        return FipsStatus.format("BootstrapProvideUsernameFragmentArgs(bootstrapServerUrl=", this.bootstrapServerUrl, ")");
    }
}
