/*
 * Defines a value object for an HTTP core server address. Equality, hash code and text all come
 * from uri alone.
 */
package unnamed;

/**
 * A core server reached over HTTP at uri.
 */
public final class HttpCoreAddress extends CoreAddress {
    public final String uri;

    public HttpCoreAddress(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        // The object is equal to itself, or to another HttpCoreAddress whose uri string is equal.
        // Objects of other CoreAddress types are never equal to it.
        return this == other || (other instanceof HttpCoreAddress && uri.equals(((HttpCoreAddress) other).uri));
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return "HttpCoreAddress(uri=" + uri + ")";
    }
}
