/*
 * Wraps a CancellableOperation for one OwnedMutex and passes results, values and key checks
 * straight to the delegate. Both resume paths clear the mutex's OWNER slot for the source.
 * registerInstance clears it before it resumes the delegate with Unit and an OwnerRelease
 * cancellation callback. createPrimitive clears it only after the delegate hands back a non-null
 * token.
 */
package unnamed;

public final class DelegatingCollector
implements KeyTemplateHandler, SegmentResultCallback
{
  public final OwnedMutex source;
  public final CancellableOperation delegate;


  public
  DelegatingCollector(OwnedMutex source, CancellableOperation delegate)
  {
    /* build */

    this.source = source;
    this.delegate = delegate;
  }

  @Override
  public final void
  onResult(QueueSegment tag, int index)
  {
    /* process */

    this.delegate.onResult(tag, index);

    /* return */

    return;
  }

  /**
   * The delegate receives a CallbackLambda bound to the source and this wrapper. If the delegate
   * returns a null token, the owner slot is left as it was.
   */
  @Override
  public final ResumeToken
  createPrimitive(ResumeHandler cause)
  {
    /* prepare */

    CallbackLambda handler = new CallbackLambda(this.source, this);

    /* resume */

    ResumeToken expectation =
    this.delegate.createPrimitive(handler);

    /* release the owner once resumed */

    if (expectation != null)
      OwnedMutex.OWNER.set(this.source, null);

    /* return */

    return expectation;
  }

  /**
   * Reports the delegate's context rather than a context of its own.
   */
  @Override
  public final CoroutineContext
  getSource()
  {
    /* return */

    return this.delegate.context;
  }

  @Override
  public final void
  accept(Object value)
  {
    /* process */

    this.delegate.accept(value);

    /* return */

    return;
  }

  /**
   * The owner slot is cleared before the delegate is resumed, not after it.
   */
  @Override
  public final void
  registerInstance(CallbackLambda handler)
  {
    /* release the owner */

    OwnedMutex.OWNER.set(this.source, null);

    /* prepare */

    OwnerRelease callback =
    new OwnerRelease( this.source, this );

    CallbackLambda cancellation =
    new CallbackLambda( 0, callback );

    /* invoke */

    this.delegate.resumeWith(Unit.a, this.delegate.resumeMode, cancellation);

    /* return */

    return;
  }

  @Override
  public final void
  validateKey(Object result)
  {
    /* process */

    this.delegate.validateKey(result);

    /* return */

    return;
  }
}
