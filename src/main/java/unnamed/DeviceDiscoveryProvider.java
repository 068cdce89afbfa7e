package unnamed;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

import stasis.client_android.lib.model.server.devices.DeviceBootstrapParameters.ServerApi;

/**
 * Makes the service discovery client for a discovery endpoint's URL: it asks as this user, device
 * and node (ClientDiscoveryAttributes), with the device's API credentials.
 */
public final class DeviceDiscoveryProvider implements Function1 {
    public final ServerApi environment;
    public final UUID user;
    public final UUID device;
    public final UUID node;
    public final DeviceSecretHolder secretHolder;

    public DeviceDiscoveryProvider(ServerApi environment, UUID user, UUID device, UUID node, DeviceSecretHolder secretHolder) {
        this.environment = environment;
        this.user = user;
        this.device = device;
        this.node = node;
        this.secretHolder = secretHolder;
    }

    @Override
    public Object invoke(Object url) {
        return new ServiceDiscoveryClient((String) url, new CredentialsSupplier(secretHolder, null, 0), new ClientDiscoveryAttributes(user, device, node));
    }
}
