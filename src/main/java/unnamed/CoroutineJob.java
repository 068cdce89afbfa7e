package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Lifecycle of a job: start, cancel, query activity, completion callbacks and attached children.
 */
public interface CoroutineJob
   extends ContextElement {

   JobElement invokeOnCompletion(
      boolean onCancelling,
      boolean invokeImmediately,
      CompletionCallback handler
   );

   void cancel(CancellationException cause);

   boolean isActive();

   JobHandle attachChild(AttachableJob child);

   boolean start();

   CancellationException getCancellationException();
}
