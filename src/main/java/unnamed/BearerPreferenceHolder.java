/*
 * Holds one token and compares instances by it. toString returns just "Bearer", leaving the token
 * out of the text.
 */
package unnamed;

/**
 * Bearer credentials: an OAuth access token.
 */
public final class BearerPreferenceHolder extends PreferenceHolder {
    public final String token;

    public BearerPreferenceHolder(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof BearerPreferenceHolder && token.equals(((BearerPreferenceHolder) other).token));
    }

    @Override
    public int hashCode() {
        // token must be non-null, because both equals and hashCode call methods on it.
        return token.hashCode();
    }

    @Override
    public String toString() {
        return "Bearer";
    }
}
