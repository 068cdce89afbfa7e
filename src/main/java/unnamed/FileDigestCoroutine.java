/*
 * Suspending two-argument lambda. invoke makes a fresh instance through create and runs its
 * invokeSuspend with Unit. Kind 1 runs an operation against a database scope. Kind 9 reads
 * everything from a stream built over a byte copy. Kind 10 adds a lifecycle observer or cancels
 * the scope's job. Kind 12 runs a task and blocks until it completes. The fallback branch, built
 * as kind 13, emits a state snapshot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * (Kinds 0, 4, 5, 8 and 11, the app's file and byte work, were moved to FileWorkCoroutine; kinds
 * 2 and 3, metadata encryption, to MetadataCryptoCoroutine; kinds 6 and 7, response models, to
 * ResponseModelCoroutine.)
 * Coroutine body whose behaviour is chosen by kind, from 0 to 13. Each kind reads its argument
 * from input and its fixed value from context, and invokeSuspend casts them to the types that kind
 * expects.
 */
public final class FileDigestCoroutine extends IndexedItem implements SuspendFunction2 {
    /**
     * Fixed at construction; selects the branch in create, invoke and invokeSuspend alike.
     */
    public final int kind;
    /**
     * Argument of one run, filled by create for kinds 1, 10 and 12 and by the constructor for
     * kinds 9 and 13.
     */
    public Object input;
    public final Object context;

    @Override
    public final ObjectConsumer create(ObjectConsumer completion, Object obj) {
        int i = kind;
        Object obj2 = context;
        switch (i) {
            case 1: {
                FileDigestCoroutine fileDigestCoroutine = new FileDigestCoroutine(completion, (Continuation2) obj2);
                fileDigestCoroutine.input = obj;
                return fileDigestCoroutine;
            }
            // kinds 2 and 3 moved to MetadataCryptoCoroutine.
            // kinds 6 and 7 moved to ResponseModelCoroutine.
            case 9: {
                Continuation2 lambda2 = (Continuation2) this.input;
                KeyHolder keyHolder = (KeyHolder) obj2;
                return new FileDigestCoroutine(lambda2, keyHolder, completion, 9);
            }
            case 10: {
                FileDigestCoroutine fileDigestCoroutine2 = new FileDigestCoroutine((LifecycleOwner) obj2, completion, 10);
                fileDigestCoroutine2.input = obj;
                return fileDigestCoroutine2;
            }
            case 12: {
                FileDigestCoroutine fileDigestCoroutine3 = new FileDigestCoroutine((SuspendFunction2) obj2, completion, 12);
                fileDigestCoroutine3.input = obj;
                return fileDigestCoroutine3;
            }
            default: {
                // Every kind not listed above becomes a kind 13 instance here.
                ResultSink resultSink = (ResultSink) this.input;
                Navigator navigator = (Navigator) obj2;
                return new FileDigestCoroutine(resultSink, completion, navigator);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 1: {
                // Kind 1 needs a ScopeProvider and the other kinds a Described; any other type
                // throws ClassCastException.
                ScopeProvider scopeProvider = (ScopeProvider) obj;
                return ((FileDigestCoroutine) create((ObjectConsumer) completion, scopeProvider)).invokeSuspend(unit);
            }
            case 9:
            case 12: {
                Described described = (Described) obj;
                return ((FileDigestCoroutine) create((ObjectConsumer) completion, described)).invokeSuspend(unit);
            }
            default: {
                // Case 10 and the default produce no value of their own.
                Described described = (Described) obj;
                ((FileDigestCoroutine) create((ObjectConsumer) completion, described)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int i = kind;
            Unit unit = Unit.INSTANCE;
            Object value = null;
            switch (i) {
                case 1: {
                    CornerTreatment.throwOnFailure(result);
                    ScopeProvider scopeProvider = (ScopeProvider) this.input;
                    // The provider must be a ScopeProviderImpl, or the cast throws.
                    Database provider = ((ScopeProviderImpl) scopeProvider).scope();
                    Continuation2 operation = (Continuation2) context;
                    return operation.execute(provider);
                }
                // kinds 2 and 3 moved to MetadataCryptoCoroutine.
                // kinds 6 and 7 moved to ResponseModelCoroutine.
                // Kind 9 copies the context bytes into a fresh buffer and passes it to the
                // function in input. It returns everything the resulting stream yields.
                case 9: {
                    CornerTreatment.throwOnFailure(result);
                    Continuation2 continuation2 = (Continuation2) this.input;
                    ByteBuffer2 byteBuffer2 = new ByteBuffer2();
                    byteBuffer2.write(((KeyHolder) context).bytes);
                    ByteStream source2 = (ByteStream) continuation2.execute(byteBuffer2);
                    BufferedSource bufferedSource4 = new BufferedSource(source2);
                    TypeNameArray byteString3;
                    // When reading fails, the source is closed along with the error before
                    // rethrowing. On success it is closed before the bytes are returned.
                    try {
                        byteString3 = bufferedSource4.readByteString();
                    } catch (Throwable e) {
                        CoroutineUtil.closeFinally(bufferedSource4, e);
                        throw e;
                    }
                    bufferedSource4.close();
                    return byteString3;
                }
                case 10: {
                    CornerTreatment.throwOnFailure(result);
                    Described scope = (Described) this.input;
                    LifecycleOwner owner = (LifecycleOwner) context;
                    Lifecycle lifecycle = owner.lifecycle;
                    LifecycleState currentState = lifecycle.currentState;
                    LifecycleState initialized = LifecycleState.INITIALIZED;
                    // When the state is at or after INITIALIZED in enum order, the owner observes
                    // its own lifecycle; otherwise the scope's job, if any, is cancelled.
                    if (currentState.compareTo(initialized) >= 0) {
                        lifecycle.addObserver(owner);
                    } else {
                        JobSupport jobSupport = (JobSupport) scope.getCoroutineContext().get(ModelCodec.TAG_21);
                        if (jobSupport != null) {
                            jobSupport.cancel(null);
                        }
                    }
                    return unit;
                }
                case 12: {
                    CornerTreatment.throwOnFailure(result);
                    MutableCoroutineContext coroutineContext3 = ((Described) this.input).getCoroutineContext();
                    JobKey key = JobKey.KEY;
                    ContextElement contextElement = coroutineContext3.get(key);
                    ElementDelegate delegate = (ElementDelegate) contextElement;
                    LogBuilderDsl logDsl = InternalUtils.createEmptyState();
                    // The task reports its outcome through logDsl, which the loop below polls.
                    DatasetLoadTask task = new DatasetLoadTask(logDsl, (SuspendFunction2) context, null, 9);
                    MutableCoroutineContext plus = ContextUtils.combineContexts(EmptyContext.INSTANCE, delegate, true);
                    Unconfined unconfined = DispatchedCoroutine.INSTANCE;
                    // The unconfined dispatcher is added only when the combined context is not
                    // already it and has no JobKey element.
                    MutableCoroutineContext sum = plus != unconfined && plus.get(key) == null ? plus.plus(unconfined) : plus;
                    CoroutineBase coroutine = new BlockingCoroutine(sum, true, 1);
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    // UNDISPATCHED starts the task at once on the current thread, so it may
                    // already be complete when the loop begins.
                    coroutine.start(start, coroutine, task);
                    // Block until the state holder is complete, retrying when interrupted.
                    while (true) {
                        AtomicReferenceFieldUpdater stateUpdater = JobStateHolder.STATE;
                        if (!(stateUpdater.get(logDsl) instanceof Incomplete)) {
                            Object state = stateUpdater.get(logDsl);
                            if (!(state instanceof Incomplete)) {
                                if (state instanceof CompletedExceptionally) {
                                    // Exceptional completion rethrows its cause; normal completion
                                    // returns the unboxed state.
                                    throw ((CompletedExceptionally) state).cause;
                                }
                                value = CallbackBase.unboxState(state);
                            } else {
                                Failures.illegalState("This job has not completed yet");
                            }
                            return value;
                        }
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // blockOn waits on logDsl and its result is returned.
                            value = ContextUtils.blockOn(delegate, new AwaitBlock(logDsl, null, 12));
                        } catch (InterruptedException e) {
                            continue;
                        }
                        return value;
                    }
                }
                default: {
                    CornerTreatment.throwOnFailure(result);
                    // Takes a snapshot of the navigator's current AtomicReference value and emits
                    // it to the sink once per run.
                    ValueHolder holder = ((Navigator) context).stateHolder;
                    StateUpdate update = new StateUpdate(((AtomicReference) holder.value).get());
                    ((ResultSink) this.input).emit(update);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions pass through without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every constructor passes 2 and the completion to IndexedItem.
     */
    public FileDigestCoroutine(ObjectConsumer completion, Continuation2 context) {
        super(2, completion);
        this.kind = 1;
        this.context = context;
    }

    /**
     * input stays null here until create sets it.
     */
    public FileDigestCoroutine(Object context, ObjectConsumer completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.context = context;
    }

    public FileDigestCoroutine(Object input, Object context, ObjectConsumer completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.input = input;
        this.context = context;
    }

    /**
     * The only constructor that sets kind 13; the fallback branch of create uses it.
     */
    public FileDigestCoroutine(ResultSink resultSink, ObjectConsumer completion, Navigator navigator) {
        super(2, completion);
        this.kind = 13;
        this.input = resultSink;
        this.context = navigator;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
