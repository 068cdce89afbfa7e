/*
 * Coroutine context key that carries a filter function and a delegate key. Wrapping a
 * DelegatingWrapper stores its delegate instead, so delegate is never itself a DelegatingWrapper.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class DelegatingWrapper implements CoroutineContext.Key {
  public final Function1 filter;
  public final CoroutineContext.Key delegate;

    public DelegatingWrapper(CoroutineContext.Key key, Function1 filter) {
        // A null key is rejected with a NullPointerException.
        key.getClass();
        this.filter = filter;
        this.delegate = key instanceof DelegatingWrapper ? ((DelegatingWrapper)key).delegate : key;
    }
}
