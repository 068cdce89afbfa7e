package unnamed;

/**
 * Builds the cache key of a discovered endpoint (the lazy value of ApiResource, Core and
 * DiscoveryResource). kind 27 takes an ApiResource, 28 a Core, any other kind a DiscoveryResource.
 */
public final class EndpointKeyTask implements Task {
    public final int kind;
    public final Object argument;

    public EndpointKeyTask(final int kind, final Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 27: {
                // Each resource kind has its own prefix, so keys of different kinds cannot
                // collide. For example, uri "x" gives "api__x".
                return "api__".concat(((ApiResource)argument).uri);
            }
            case 28: {
                final CoreAddress address = ((Core)argument).address;
                String key = null;
                if (address instanceof HttpCoreAddress) {
                    key = "core_http__".concat(((HttpCoreAddress)address).uri);
                }
                else if (address instanceof GrpcCoreAddress) {
                    final GrpcCoreAddress grpcAddress = (GrpcCoreAddress)address;
                    // gRPC keys combine host and port: host "h" with port 443 gives
                    // "core_grpc__h:443".
                    key = "core_grpc__" + grpcAddress.host + ":" + grpcAddress.port;
                }
                else {
                    // Any other address type goes to the unmatched-branch failure, and key stays
                    // null only if that call returns.
                    Iterators.throwNoWhenBranchMatched();
                }
                return key;
            }
            default: {
                return "discovery__".concat(((DiscoveryResource)argument).uri);
            }
        }
    }
}
