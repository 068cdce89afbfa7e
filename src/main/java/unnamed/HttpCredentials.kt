package unnamed

import okhttp3.Credentials
import okhttp3.Request

/**
 * Adds a request's Authorization header from the configured HTTP credentials (none, Basic or
 * Bearer). (Moved out of the merged CommonUtils.)
 */
object HttpCredentials {
    @JvmStatic
    fun applyCredentials(request: Request.Builder, credentials: PreferenceHolder) {
        // Basic credentials are encoded as ISO-8859-1, and empty credentials add no header.
        when (credentials) {
            is EmptyPreferenceHolder -> return
            is BasicPreferenceHolder -> request.header(
                "Authorization",
                Credentials.basic(credentials.user, credentials.password, Charsets.ISO_8859_1)
            )
            is BearerPreferenceHolder -> request.header("Authorization", "Bearer " + credentials.token)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
