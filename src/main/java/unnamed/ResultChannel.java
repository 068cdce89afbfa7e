/*
 * Values go in through deliver and come out through pull, which takes a continuation.
 */
package unnamed;

public interface ResultChannel {
    void deliver(final Object value);

    Object pull(final ContinuationBase continuation);
}
