/*
 * Single-method contract that builds a ResolvedAdapter from request parameters and an adapter
 * target.
 */
package unnamed;

public interface TypeAdapterFactory2 {

    ResolvedAdapter createAdapter(RequestParams manifest, AdapterTarget jsonObject);
}
