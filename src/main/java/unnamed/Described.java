/*
 * Declares a single accessor that returns the CoroutineContext an implementation exposes as its
 * metadata.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Described
{
  CoroutineContext getMetadata();
}
