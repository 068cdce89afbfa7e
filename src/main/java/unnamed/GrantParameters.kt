package unnamed

/**
 * How an OAuth access token is asked for (the form's grant_type): client credentials, the
 * user's password, or a refresh token.
 */
sealed class GrantParameters

object ClientCredentialsGrant : GrantParameters()

data class PasswordGrant(val username: String, val password: String) : GrantParameters()

data class RefreshGrant(val token: String) : GrantParameters()
