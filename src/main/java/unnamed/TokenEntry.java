package unnamed;

import java.time.Instant;

import stasis.client_android.lib.security.AccessTokenResponse;

/**
 * An access token held by OAuthTokenManager, with the instant it expires and whether it can be
 * refreshed (otherwise it is fetched again).
 */
public final class TokenEntry {
    public final AccessTokenResponse response;
    public final Instant expiresAt;
    public final boolean refreshable;

    public TokenEntry(AccessTokenResponse response, Instant expiresAt, boolean refreshable) {
        this.response = response;
        this.expiresAt = expiresAt;
        this.refreshable = refreshable;
    }
}
