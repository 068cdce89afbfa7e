package unnamed;

/**
 * The ids of this device's user and of the device itself (as stored, UUID text), and the user's
 * name, from which UserCredentials starts.
 */
public final class DeviceConfig {
    public final String user;
    public final String device;
    public final String userName;

    public DeviceConfig(String user, String device, String userName) {
        this.user = user;
        this.device = device;
        this.userName = userName;
    }
}
