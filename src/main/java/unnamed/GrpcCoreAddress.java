/*
 * Defines a value object for a gRPC core server address. Two addresses are equal when both host
 * and port match, and hashCode follows equals.
 */
package unnamed;

/**
 * A core server reached over gRPC at host:port.
 */
public final class GrpcCoreAddress extends CoreAddress {
    public final String host;
    public final int port;

    public GrpcCoreAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GrpcCoreAddress)) {
            return false;
        }
        GrpcCoreAddress that = (GrpcCoreAddress) other;
        return host.equals(that.host) && port == that.port;
    }

    @Override
    public int hashCode() {
        // Combines host and port. For example, a host hashing to 7 with port 9090 gives 7 * 31 +
        // 9090 = 9307. Large values wrap around in int arithmetic.
        return host.hashCode() * 31 + port;
    }

    @Override
    public String toString() {
        return "GrpcCoreAddress(host=" + host + ", port=" + port + ")";
    }
}
