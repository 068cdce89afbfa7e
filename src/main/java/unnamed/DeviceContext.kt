package unnamed

import java.util.UUID

/**
 * What the device's operations run as: the user's and the device's ids, the device secret, and the
 * stored secrets settings (null while they are not stored).
 */
class DeviceContext(
    @JvmField val userId: UUID,
    @JvmField val deviceId: UUID,
    @JvmField val secret: DeviceSecret,
    @JvmField val secrets: SecretsSettings?
)
