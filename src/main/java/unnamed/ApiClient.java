package unnamed;

import com.squareup.moshi.Moshi;

/**
 * Server API client side: converter decodes the JSON bodies of the server's responses.
 */
public final class ApiClient {
    public final Moshi converter;

    public ApiClient(Moshi converter) {
        this.converter = converter;
    }
}
