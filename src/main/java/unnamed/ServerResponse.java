package unnamed;

/**
 * A server answer whose body is a JSON object with nothing the client reads; decoding it only
 * checks that the body is well-formed.
 */
public final class ServerResponse {
}
