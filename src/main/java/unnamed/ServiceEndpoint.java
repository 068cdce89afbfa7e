package unnamed;

/**
 * An endpoint found by service discovery: the API server (ApiResource), the core server (Core) or
 * the discovery server itself (DiscoveryResource).
 */
public abstract class ServiceEndpoint {
}
