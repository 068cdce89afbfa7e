/*
 * Pool of reusable slots guarded by the object's own monitor. acquire scans for a slot that
 * accepts tryAcquire, creating slots lazily and doubling the array when size reaches its length.
 * release frees a slot and then resumes the waiters it hands back. Subclasses supply the initial
 * array and new slots, size counts slots in use, and cursor marks where the next scan starts.
 */
package unnamed;

import java.util.Arrays;

public abstract class ObjectPool {

    public PoolSlot[] slots;
    public int size;
    public int cursor;

    // Hands out the next free slot, growing the slot array when all are taken.
    public final PoolSlot acquire() {
        PoolSlot slot;
        synchronized (this) {
            PoolSlot[] readSlots = slots;
            if (readSlots == null) {
                readSlots = createSlotArray();
                slots = readSlots;
            } else if (size >= readSlots.length) {
                // For example, 4 slots all held grow to 8, and the scan reaches the new null
                // entries. createSlotArray must return a non-empty array, since a zero-length one
                // doubles to zero.
                final var newSize = readSlots.length * 2;
                readSlots = Arrays.copyOf(readSlots, newSize);
                slots = readSlots;
            }
            // Scans circularly from cursor, creating missing slots on the way, until one accepts
            // tryAcquire; cursor is then left just past that slot.
            var i = cursor;
            do {
                slot = readSlots[i];
                if (slot == null) {
                    slot = createSlot();
                    readSlots[i] = slot;
                }
                i++;
                if (i >= readSlots.length) {
                    i = 0;
                }
            } while (!slot.tryAcquire(this));

            cursor = i;
            size++;
        }
        return slot;
    }

    // Frees the slot under the lock, then resumes its waiters outside of it.
    public final void release(final PoolSlot slot) {
        final Waiter[] consumers;
        synchronized (this) {
            // When the last held slot is freed, the next scan restarts from index 0.
            if (--size == 0) {
                cursor = 0;
            }
            consumers = slot.drainConsumers(this);
        }
        for (final var consumer : consumers) {
            // Null entries in the drained array are skipped.
            if (consumer != null) {
                consumer.resume(UnitValue.INSTANCE);
            }
        }
    }

    public abstract PoolSlot[] createSlotArray();

    public abstract PoolSlot createSlot();
}
