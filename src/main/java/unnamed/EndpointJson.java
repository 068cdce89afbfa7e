package unnamed;

import com.squareup.moshi.Moshi;

/**
 * The JSON codec a server endpoint client reads its response bodies with (e.g. the bootstrap
 * endpoint's device bootstrap parameters, the core's crate storage reservations).
 */
public final class EndpointJson {
    public final Moshi factory;

    public EndpointJson(Moshi factory) {
        this.factory = factory;
    }
}
