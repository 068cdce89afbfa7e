package unnamed;

/**
 * Single-method callback taking a CallbackBase, usable as a lambda.
 */
public interface ResultCallback2 {
    void accept(CallbackBase ignored);
}
