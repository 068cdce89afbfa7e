/*
 * Keeps per-thread striped stacks of reusable BufferSegments. obtain pops a segment and recycle
 * pushes one. Both pick a slot from the thread id and swap EMPTY_BUFFER in while they work, so a
 * caller that finds the sentinel leaves the slot alone. The top segment's limit stores the running
 * byte total of its stack, and recycle caps that total at 65536.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferPool {
    public static final BufferSegment EMPTY_BUFFER;
    public static final int POOL_SIZE;
    public static final AtomicReference[] POOLS;

    public static final BufferSegment obtain() {
        // POOL_SIZE is a power of two, so masking the thread id picks a slot. For example, id 13 &
        // 7 gives slot 5.
        AtomicReference pool = POOLS[(int)(
                Thread.currentThread().getId() & (long)(POOL_SIZE - 1))];
        BufferSegment firstBuffer = (BufferSegment)pool.getAndSet(EMPTY_BUFFER);
        // Another caller holds this slot, so a fresh segment is allocated and the slot is not
        // touched.
        if (firstBuffer == EMPTY_BUFFER) {
            return new BufferSegment();
        } else if (firstBuffer == null) {
            pool.set((Object)null);
            return new BufferSegment();
        } else {
            // Pops the top segment. Its successor becomes the new top, and the popped segment is
            // unlinked and reset to limit 0.
            pool.set(firstBuffer.next);
            firstBuffer.next = null;
            firstBuffer.limit = 0;
            return firstBuffer;
        }
    }

    public static final void recycle(BufferSegment segment) {
        // Only segments linked to no neighbours may be pooled. Otherwise it fails with "Failed
        // requirement."
        if (segment.next == null && segment.prev == null) {
            // Shared segments are dropped rather than pooled.
            if (!segment.shared) {
                int idx = (int)(Thread.currentThread().getId() & (long)(POOL_SIZE - 1));
                AtomicReference pool = POOLS[idx];
                // EMPTY_BUFFER marks the slot as taken while it is updated
                BufferSegment top = (BufferSegment)pool.getAndSet(EMPTY_BUFFER);
                // If the slot is taken, the segment is simply dropped.
                if (top != EMPTY_BUFFER) {
                    int remainingCapacity = top != null ? top.limit : 0;
                    // 65536 bytes is eight segments of 8192. At that total the old top is put back
                    // and the segment is discarded.
                    if (remainingCapacity >= 65536) {
                        pool.set(top);
                        return;
                    }
                    segment.next = top;
                    segment.pos = 0;
                    // Each pooled segment adds 8192 to the running total. For example, an empty
                    // slot gives limit 8192 and a second push gives 16384.
                    segment.limit = remainingCapacity + 8192;
                    pool.set(segment);
                }
            }
            return;
        }
        ArgumentChecks.fail("Failed requirement.");
    }

    static {
        EMPTY_BUFFER = new BufferSegment(new byte[0], 0, 0, false);
        // Gives the largest power of two not above twice the processor count minus one. With 4
        // processors, 7 gives 4; with 1 processor, 1 gives 1.
        POOL_SIZE = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
        AtomicReference[] references = new AtomicReference[POOL_SIZE];

        for(int i = 0; i < POOL_SIZE; ++i) {
            references[i] = new AtomicReference();
        }

        POOLS = references;
    }
}
