/*
 * Fixed-size store of a timestamp and a flag per slot. It has one lock for the flags and a second
 * general lock, plus volatile dirty and closed markers that other threads can read without
 * locking.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class SlotBuffer {
    public final long[] timestamps;
    public final boolean[] flags;
    public final ReentrantLock flagsLock;
    public volatile boolean dirty;
    public volatile boolean closed;
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * slots sets the length of both arrays, which cannot grow later.
     */
    public SlotBuffer(int slots) {
        timestamps = new long[slots];
        flags = new boolean[slots];
        flagsLock = new ReentrantLock();
    }
}
