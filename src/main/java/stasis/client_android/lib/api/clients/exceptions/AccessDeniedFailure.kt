package stasis.client_android.lib.api.clients.exceptions

/**
 * The server refused the request's credentials (HTTP 401).
 */
class AccessDeniedFailure : Exception()
