package stasis.client_android.lib.api.clients.exceptions

/**
 * A server endpoint answered with an error or without the expected data.
 */
class EndpointFailure(message: String) : Exception(message)
