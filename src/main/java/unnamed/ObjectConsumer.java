/*
 * Callback interface pairing a coroutine context with a method that consumes an object.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ObjectConsumer {

    public CoroutineContext getSource();
    void consume(Object error);
}
