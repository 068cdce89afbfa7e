package unnamed;

import java.util.List;

/**
 * Makes the clients of the endpoints service discovery switches to, each from its endpoint's URL:
 * the API client (api), the discovery client (discovery) and the core client (core), listed in
 * that order like the clients DiscoveryStarter starts from. Only a core server reached over HTTP
 * has a client.
 */
public final class DiscoveryProviders {
    public final BackupPartSecretFunction core;
    public final ServerDiscoveryProvider api;
    public final DeviceDiscoveryProvider discovery;

    public DiscoveryProviders(BackupPartSecretFunction core, ServerDiscoveryProvider api, DeviceDiscoveryProvider discovery) {
        this.core = core;
        this.api = api;
        this.discovery = discovery;
    }

    public List create(Endpoints endpoints) {
        if (!(endpoints.core.address instanceof HttpCoreAddress)) {
            throw new IllegalArgumentException("Unsupported core address found: [" + endpoints.core.address + "]");
        }
        String coreUri = ((HttpCoreAddress) endpoints.core.address).uri;
        ServerCoreEndpointClient coreClient = (ServerCoreEndpointClient) core.invoke(coreUri);
        return CollectionUtils.toList(new Object[]{api.create(endpoints.api.uri, coreClient), discovery.invoke(endpoints.discovery.uri), coreClient});
    }
}
