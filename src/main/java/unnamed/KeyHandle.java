/*
 * Pairs a key with a Task. Equality and hashing use only the key, so handles with equal keys match
 * whatever their task, and a null key makes both methods throw NullPointerException.
 */
package unnamed;

public final class KeyHandle {
    public final Object key;
    public final Task handle;

    public KeyHandle(Object key, Task handle) {
        this.key = key;
        this.handle = handle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || KeyHandle.class != o.getClass()) {
            return false;
        } else {
            return this.key.equals(((KeyHandle) o).key);
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
