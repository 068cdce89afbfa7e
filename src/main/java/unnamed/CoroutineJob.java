/*
 * Describes a job carried in a coroutine context that can be started, cancelled with a cause,
 * observed through completion handlers and linked as the parent of child jobs.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;

public interface CoroutineJob
   extends CoroutineContext.Element {

   DisposableHandle invokeOnCompletion(
      boolean onCancelling,
      boolean invokeImmediately,
      Function1 handler
   );

   void cancel(CancellationException cause);

   boolean isActive();

   JobHandle attachChild(ChildJob child);

   boolean start();

   CancellationException getCancellationException();
}
