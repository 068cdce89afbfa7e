/*
 * Compare-and-set helpers for Holder fields that lock the Holder itself, so updates to one Holder
 * through these methods run one at a time. The Waiter setters write without any lock.
 */
package unnamed;

public final class SynchronizedFieldUpdater extends Objects2 {

    public boolean compareAndSetWaiter(Holder instance, Waiter expected, Waiter newVal) {
        synchronized (instance) {
            // Compares by reference, not with equals, so an equal but distinct Waiter counts as a
            // mismatch and the method returns false.
            if (instance.waiter != expected) {
                return false;
            }
            instance.waiter = newVal;
            return true;
        }
    }

    public boolean compareAndSetValue(Holder instance, Object expected, Object newVal) {
        synchronized (instance) {
            // Same reference test, applied to the value field.
            if (instance.value != expected) {
                return false;
            }
            instance.value = newVal;
            return true;
        }
    }

    // Replaces the expected state with the cleared marker.
    public boolean compareAndSetState(Holder instance, State expected) {
        State newVal = State.CLEARED;
        synchronized (instance) {
            if (instance.state != expected) {
                return false;
            }
            instance.state = newVal;
            return true;
        }
    }

    public void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    public void setNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }
}
