package unnamed;

import kotlin.Lazy;

/**
 * A value computed once by its initializer on first use; later calls return the same value.
 * Thread-safe: concurrent first calls compute it once.
 */
public final class LazyValue implements Lazy<Object> {
    private static final Object UNINITIALIZED = new Object();

    private Task initializer;

    private volatile Object value = UNINITIALIZED;

    public LazyValue(Task initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != UNINITIALIZED) {
            return current;
        }
        synchronized (this) {
            if (value == UNINITIALIZED) {
                value = initializer.execute();
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNINITIALIZED;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
