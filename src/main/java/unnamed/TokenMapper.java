package unnamed;

import stasis.client_android.lib.security.AccessTokenResponse;

/**
 * Turns a token endpoint response into the bearer credentials requests are sent with.
 */
public final class TokenMapper {
    private TokenMapper() {
    }

    public static BearerPreferenceHolder fromResponse(AccessTokenResponse response) {
        return new BearerPreferenceHolder(response.getAccessToken());
    }
}
