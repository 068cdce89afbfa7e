/*
 * Disposable handle that exposes its parent job and takes child-cancellation causes.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public interface JobHandle extends DisposableHandle
{
    CoroutineJob getParent();

    boolean childCancelled(final Throwable cause);
}
