/*
 * Holds a user name and password and compares instances by both. toString prints only the user, so
 * the password never appears in the text.
 */
package unnamed;

/**
 * Basic credentials: a user and a password.
 */
public final class BasicPreferenceHolder extends PreferenceHolder {
    public final String user;
    public final String password;

    public BasicPreferenceHolder(String user, String password) {
        this.user = user;
        this.password = password;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BasicPreferenceHolder)) {
            return false;
        }
        BasicPreferenceHolder that = (BasicPreferenceHolder) other;
        // Both fields must be non-null, since equals calls equals on each and would throw
        // NullPointerException on a null.
        return user.equals(that.user) && password.equals(that.password);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination; the int product may overflow, and it wraps without
        // affecting hashing.
        return user.hashCode() * 31 + password.hashCode();
    }

    @Override
    public String toString() {
        return "Basic(user=" + user + ")";
    }
}
