package stasis.client_android.lib.security.exceptions

/**
 * The user logged out, so no access token is held any more.
 */
class ExplicitLogout : Exception("User logged out")
