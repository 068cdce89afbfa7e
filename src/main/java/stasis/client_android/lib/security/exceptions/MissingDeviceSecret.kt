package stasis.client_android.lib.security.exceptions

/**
 * No device secret is available yet (none was created, pulled or unlocked).
 */
class MissingDeviceSecret : Exception("Device secret is not available")
