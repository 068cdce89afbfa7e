package unnamed;

/**
 * Address of a core server: HTTP (HttpCoreAddress) or gRPC (GrpcCoreAddress).
 */
public abstract class CoreAddress {
}
