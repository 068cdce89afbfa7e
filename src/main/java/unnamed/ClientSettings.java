package unnamed;

/**
 * The stored configuration of this device, read from its preferences when all three parts are
 * there: authentication, server and secrets settings.
 */
public final class ClientSettings {
    public final Authentication authentication;
    public final ServerSettings server;
    public final SecretsSettings secrets;

    public ClientSettings(Authentication authentication, ServerSettings server, SecretsSettings secrets) {
        this.authentication = authentication;
        this.server = server;
        this.secrets = secrets;
    }
}
