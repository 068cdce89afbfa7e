/*
 * Waits for this job to finish. If it has already finished, await returns its value or throws the
 * failure cause at once. Otherwise it suspends on a cancellable continuation registered through a
 * completion callback, and cancelling that continuation disposes the callback's handle.
 */
package unnamed;

public final class SemaphoreImpl extends JobBase {

    public SemaphoreImpl(final boolean permits) {
        super(permits);
    }

    public final Object await(final IndexedItem suspendFunction) {
        Object state;

        // Retries while the state is still incomplete and startInternal reports a negative result;
        // once that result is non-negative, the code moves on to suspend.
        do {
            state = STATE.get(this);

            if (!(state instanceof IncompleteState)) {
                if (state instanceof FailedState) {
                    // The stored cause is thrown as it is, even when it is a checked exception.
                    throw SemaphoreImpl.<RuntimeException>sneakyThrow(((FailedState) state).cause);
                }
                return CallbackBase.unboxState(state);
            }
        } while (startInternal(state) < 0);

        final CancellableTask continuation = new AwaitContinuation(ItemMapper.intercepted(suspendFunction), this);

        continuation.initCancellability();
        // The handle returned for the completion callback is passed to the cancellation callback.
        final Disposable handle = CommonUtils.invokeOnCompletion(this, true, new CompletionCallback(3, continuation));
        continuation.invokeOnCancellation(new CancellationCallback(2, handle));
        return continuation.getResult();
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
