package unnamed;

/**
 * Discovered endpoint of the discovery server itself; value lazily holds its key
 * ("discovery__" + uri, EndpointKeyTask).
 */
public final class DiscoveryResource extends ServiceEndpoint {
    public final String uri;
    public final LazyValue value;

    public DiscoveryResource(String uri) {
        this.uri = uri;
        this.value = new LazyValue(new EndpointKeyTask(29, this));
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof DiscoveryResource && this.uri.equals(((DiscoveryResource) other).uri));
    }

    @Override
    public int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public String toString() {
        return StringHelpers.concat("Discovery(uri=", this.uri, ")");
    }
}
