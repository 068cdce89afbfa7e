package unnamed;

/**
 * The stored server settings of this device: the API server (its URL, the user and device ids
 * and the user's salt) and the core server (its address and node id).
 */
public final class ServerSettings {
    public final String apiUrl;
    public final String apiUser;
    public final String apiUserSalt;
    public final String apiDevice;
    public final String coreAddress;
    public final String coreNodeId;

    public ServerSettings(String apiUrl, String apiUser, String apiUserSalt, String apiDevice, String coreAddress, String coreNodeId) {
        this.apiUrl = apiUrl;
        this.apiUser = apiUser;
        this.apiUserSalt = apiUserSalt;
        this.apiDevice = apiDevice;
        this.coreAddress = coreAddress;
        this.coreNodeId = coreNodeId;
    }
}
