package unnamed;

public final class ApiResource extends ServiceEndpoint {
    public final String uri;
    public final LazyValue value;

    public ApiResource(String uri) {
        this.uri = uri;
        EndpointKeyTask dispatchCallable = new EndpointKeyTask(
                27,
                this
        );
        // The value is produced lazily through the key task.
        this.value = new LazyValue(dispatchCallable);
    }

    /**
     * Equality and the hash depend only on uri, and value is ignored. A null uri makes both
     * throw.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ApiResource) {
                ApiResource apiResource = (ApiResource) other;
                if (this.uri.equals(apiResource.uri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public String toString() {
        return StringHelpers.concat("Api(uri=", this.uri, ")");
    }
}
