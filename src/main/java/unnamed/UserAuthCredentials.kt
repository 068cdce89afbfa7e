package unnamed

/**
 * A user's credentials as the server knows them: the user's name and the password [token] sends.
 */
class UserAuthCredentials(
    @JvmField val userName: String,
    private val password: String
) {
    fun token(): String = password
}
