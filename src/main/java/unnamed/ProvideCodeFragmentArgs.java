/*
 * Holds six navigation arguments: a bootstrap server URL, a user name, a user password, an
 * optional remote password and two flags. fromBundle checks the keys one at a time and stops at
 * the first problem, while equals, hashCode and toString cover all six fields.
 */
package unnamed;

import android.os.Bundle;
import androidx.navigation.NavArgs;

public final class ProvideCodeFragmentArgs implements NavArgs {
    public final String bootstrapServerUrl;
    public final String username;
    public final String userPassword;
    /**
     * The only string that fromBundle lets be null; hashCode maps null to 0.
     */
    public final String remotePassword;
    public final boolean overwriteExisting;
    public final boolean pullSecret;

    public ProvideCodeFragmentArgs(String bootstrapServerUrl, String username, String userPassword, String remotePassword, boolean overwriteExisting, boolean pullSecret) {
        this.bootstrapServerUrl = bootstrapServerUrl;
        this.username = username;
        this.userPassword = userPassword;
        this.remotePassword = remotePassword;
        this.overwriteExisting = overwriteExisting;
        this.pullSecret = pullSecret;
    }

    public static final ProvideCodeFragmentArgs fromBundle(Bundle bundle) {
        // A null bundle throws NullPointerException here; the class loader is set before any get
        // so values are read with this class's loader.
        bundle.getClass();
        bundle.setClassLoader(ProvideCodeFragmentArgs.class.getClassLoader());
        String serverUrlKey = "bootstrapServerUrl";
        // Keys are checked in a fixed order: bootstrapServerUrl, username and userPassword must be
        // present and non-null, remotePassword only present, and the two booleans present.
        if (bundle.containsKey(serverUrlKey)) {
            String serverUrl = bundle.getString(serverUrlKey);
            if (serverUrl != null) {
                String usernameKey = "username";
                if (bundle.containsKey(usernameKey)) {
                    String user = bundle.getString(usernameKey);
                    if (user != null) {
                        String key = "userPassword";
                        if (bundle.containsKey(key)) {
                            String password = bundle.getString(key);
                            if (password != null) {
                                key = "remotePassword";
                                if (bundle.containsKey(key)) {
                                    // No null check follows, so an explicit null remotePassword is
                                    // accepted.
                                    String remote = bundle.getString(key);
                                    key = "overwriteExisting";
                                    if (bundle.containsKey(key)) {
                                        // Presence is checked first because getBoolean would
                                        // otherwise quietly give false for a missing key.
                                        boolean overwrite = bundle.getBoolean(key);
                                        key = "pullSecret";
                                        if (bundle.containsKey(key)) {
                                            return new ProvideCodeFragmentArgs(serverUrl, user, password, remote, overwrite, bundle.getBoolean(key));
                                        }
                                        // Each failure branch reports through
                                        // Errors.illegalArgument and then returns null, so the
                                        // first missing or null argument decides the message; for
                                        // example a bundle lacking both flags reports
                                        // overwriteExisting.
                                        Errors.illegalArgument("Required argument \"pullSecret\" is missing and does not have an android:defaultValue");
                                        return null;
                                    }
                                    Errors.illegalArgument("Required argument \"overwriteExisting\" is missing and does not have an android:defaultValue");
                                    return null;
                                }
                                Errors.illegalArgument("Required argument \"remotePassword\" is missing and does not have an android:defaultValue");
                                return null;
                            }
                            Errors.illegalArgument("Argument \"userPassword\" is marked as non-null but was passed a null value.");
                            return null;
                        }
                        Errors.illegalArgument("Required argument \"userPassword\" is missing and does not have an android:defaultValue");
                        return null;
                    }
                    Errors.illegalArgument("Argument \"username\" is marked as non-null but was passed a null value.");
                    return null;
                }
                Errors.illegalArgument("Required argument \"username\" is missing and does not have an android:defaultValue");
                return null;
            }
            Errors.illegalArgument("Argument \"bootstrapServerUrl\" is marked as non-null but was passed a null value.");
            return null;
        }
        Errors.illegalArgument("Required argument \"bootstrapServerUrl\" is missing and does not have an android:defaultValue");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProvideCodeFragmentArgs)) {
            return false;
        }
        ProvideCodeFragmentArgs provideCodeFragmentArgs = (ProvideCodeFragmentArgs) obj;
        // The three required strings use their own equals; remotePassword goes through
        // Objects2.areEqual and the flags compare by value.
        return this.bootstrapServerUrl.equals(provideCodeFragmentArgs.bootstrapServerUrl) && this.username.equals(provideCodeFragmentArgs.username) && this.userPassword.equals(provideCodeFragmentArgs.userPassword) && Objects2.areEqual(this.remotePassword, provideCodeFragmentArgs.remotePassword) && this.overwriteExisting == provideCodeFragmentArgs.overwriteExisting && this.pullSecret == provideCodeFragmentArgs.pullSecret;
    }

    @Override
    public final int hashCode() {
        // Hashes fields in declaration order as hash * 31 + fieldHash, starting from
        // bootstrapServerUrl's hash, with a null remotePassword contributing 0 and the flags using
        // Boolean.hashCode.
        int h = Formatter2.hashString(this.userPassword, Formatter2.hashString(this.username, this.bootstrapServerUrl.hashCode() * 31, 31), 31);
        String remote = this.remotePassword;
        int remoteHash = 0;
        if (remote != null) {
            remoteHash = remote.hashCode();
        }
        return Boolean.hashCode(this.pullSecret) + ((Boolean.hashCode(this.overwriteExisting) + ((h + remoteHash) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String serverUrl = this.bootstrapServerUrl;
        String user = this.username;
        String password = this.userPassword;
        String remote = this.remotePassword;
        // The builder is seeded with the leading labels and first two values, and the remaining
        // fields are appended in declaration order; a null remotePassword appends as null.
        StringBuilder s = Formatter2.startBuilder("BootstrapProvideCodeFragmentArgs(bootstrapServerUrl=", serverUrl, ", username=", user, ", userPassword=");
        s.append(password);
        s.append(", remotePassword=");
        s.append(remote);
        s.append(", overwriteExisting=");
        s.append(this.overwriteExisting);
        s.append(", pullSecret=");
        s.append(this.pullSecret);
        s.append(")");
        return s.toString();
    }
}
