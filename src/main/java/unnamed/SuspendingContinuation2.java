/*
 * Resumes a SuspendingCall. invokeSuspend stores the incoming result in value and sets the top bit
 * of flags. It then calls owner.invoke(null, this) again and returns whatever that call returns.
 */
package unnamed;

public final class SuspendingContinuation2
extends Continuation
{
  public Object value;

  public int flags;

  public final SuspendingCall owner;

  public SuspendingContinuation2(SuspendingCall owner, ObjectConsumer continuation)
  {
    /* build */

    super(continuation);

    this.owner = owner;
  }

  @Override
  public final Object
  invokeSuspend(Object result)
  {
    /* memorize */

    this.value = result;

    /* mark the continuation as resumed */

    this.flags |=
    (1 << 31);

    /* invoke */

    Object value =
    this.owner.invoke
    (
      null , this
    );

    /* return */

    return value;
  }
}
