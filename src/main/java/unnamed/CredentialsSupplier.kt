package unnamed

/**
 * Credentials of the device's calls to a server: a bearer token from one of the holder's token
 * managers (index 0: primary, 1: secondary), fetched for the given scope when one is given.
 */
class CredentialsSupplier(
    private val holder: DeviceSecretHolder,
    private val scope: String?,
    private val index: Int
) : suspend () -> String {
    override suspend fun invoke(): String {
        val manager = if (index == 0) holder.primaryTokenManager else holder.secondaryTokenManager
        val token = if (scope == null) manager.getAccessToken() else manager.fetchAccessToken(scope)
        return "Bearer " + token.get().accessToken
    }
}
