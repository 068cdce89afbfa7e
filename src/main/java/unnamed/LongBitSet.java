/*
 * Serves two separate uses, and the constructor records which one in mode. With mode 0 it is a
 * growable bit list: bits holds indices 0 to 63 and next links another instance for index 64
 * onward, so each method subtracts 64 and recurses. Insert and remove shift the later bits and
 * carry them across the chain. With mode 1, next holds a BufferedSource and bits is a remaining
 * byte budget that readHeaders uses up as it reads header lines.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

import okhttp3.Headers;
import okhttp3.internal.Internal;
import okio.BufferedSource;

public final class LongBitSet {
    public final int mode;
    public long bits;
    public Object next;

    public LongBitSet() {
        this.mode = 0;
        this.bits = 0L;
    }

    public void clearBit(int i) {
        // Indices past the end of the chain are already clear, so no link is created here, unlike
        // in setBit and getBit.
        if (i >= 64) {
            LongBitSet nextSet = (LongBitSet) this.next;
            if (nextSet != null) {
                nextSet.clearBit(i - 64);
                return;
            }
            return;
        }
        this.bits = (~(1L << i)) & this.bits;
    }

    /**
     * Counts the set bits strictly below i: with bits 0b1011 and i 3, the mask 0b111 leaves 0b011,
     * giving 2.
     */
    public int countBitsBefore(int i) {
        LongBitSet nextSet = (LongBitSet) this.next;
        if (nextSet == null) {
            if (i >= 64) {
                return Long.bitCount(this.bits);
            }
            return Long.bitCount(this.bits & ((1L << i) - 1L));
        }
        if (i < 64) {
            return Long.bitCount(this.bits & ((1L << i) - 1L));
        }
        return nextSet.countBitsBefore(i - 64) + Long.bitCount(this.bits);
    }

    public void ensureNext() {
        if (((LongBitSet) this.next) == null) {
            this.next = new LongBitSet();
        }
    }

    /**
     * Reading an index of 64 or more creates the next link if it is absent, so a read can grow the
     * chain.
     */
    public boolean getBit(int i) {
        if (i >= 64) {
            ensureNext();
            return ((LongBitSet) this.next).getBit(i - 64);
        }
        return ((1L << i) & this.bits) != 0;
    }

    public void insertBit(int i, boolean isLast) {
        if (i >= 64) {
            ensureNext();
            ((LongBitSet) this.next).insertBit(i - 64, isLast);
            return;
        }
        long old = this.bits;
        boolean carry = (Long.MIN_VALUE & old) != 0;
        long mask = (1L << i) - 1L;
        // Example: bits 0b101 and i 1. The high part 0b100 becomes 0b1000 and the low part 0b1 is
        // kept, giving 0b1001 before bit 1 is set or cleared.
        this.bits = ((mask ^ (-1L)) & old) << 1;
        this.bits = (mask & old) | this.bits;
        if (isLast) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // An existing link must shift too even when carry is false; otherwise its bits would stay
        // at their old indices.
        if (carry || ((LongBitSet) this.next) != null) {
            ensureNext();
            ((LongBitSet) this.next).insertBit(0, carry);
        }
    }

    // Reads header lines until an empty one; bits holds the remaining read limit.
    public Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            // Okio's strict line read throws EOFException when no line end appears within the
            // remaining budget.
            String line = ((BufferedSource) this.next).readUtf8LineStrict(this.bits);
            this.bits -= (long) line.length();
            if (line.length() == 0) {
                return builder.build();
            }
            // The search starts at index 1, so a leading colon is never taken as the separator and
            // is handled by the branch below.
            int colon = StringSearch.indexOf(line, ':', 1, 4);
            if (colon != -1) {
                String name = line.substring(0, colon);
                Internal.addHeaderLenient(builder, name, line.substring(colon + 1));
            } else if (line.charAt(0) == ':') {
                Internal.addHeaderLenient(builder, "", line.substring(1));
            } else {
                Internal.addHeaderLenient(builder, "", line);
            }
        }
    }

    /**
     * Deletes index i, moves higher bits down by one, pulls index 0 of the next link into bit 63,
     * and reports whether the removed bit was set.
     */
    public boolean removeBit(int i) {
        if (i >= 64) {
            ensureNext();
            return ((LongBitSet) this.next).removeBit(i - 64);
        }
        long bit = 1L << i;
        long old = this.bits;
        boolean wasSet = (old & bit) != 0;
        long cleared = (bit ^ (-1L)) & old;
        this.bits = cleared;
        long lowMask = bit - 1L;
        // Example: bits 0b1101 and i 2. Cleared is 0b1001; its high part 0b1000 rotates to 0b100
        // and joins the low part 0b01, giving 0b101. Bit i is already zero, so the rotation never
        // wraps a set bit into 63.
        this.bits = Long.rotateRight(cleared & (lowMask ^ (-1L)), 1) | (lowMask & this.bits);
        LongBitSet nextSet = (LongBitSet) this.next;
        if (nextSet != null) {
            if (nextSet.getBit(0)) {
                setBit(63);
            }
            ((LongBitSet) this.next).removeBit(0);
        }
        return wasSet;
    }

    @Override
    public String toString() {
        // Mode 0 prints the highest link first, with xx between the 64-bit words.
        return this.mode != 0 ? super.toString() : ((LongBitSet) this.next) == null ? Long.toBinaryString(this.bits) : ((LongBitSet) this.next).toString() + "xx" + Long.toBinaryString(this.bits);
    }

    public void clearAll() {
        this.bits = 0L;
        LongBitSet nextSet = (LongBitSet) this.next;
        if (nextSet != null) {
            nextSet.clearAll();
        }
    }

    public void setBit(int i) {
        if (i >= 64) {
            ensureNext();
            ((LongBitSet) this.next).setBit(i - 64);
            return;
        }
        this.bits = (1L << i) | this.bits;
    }

    public LongBitSet(BufferedSource source) {
        this.mode = 1;
        source.getClass();
        this.next = source;
        // Byte budget shared by all header lines of one read: 262144 is 256 × 1024.
        this.bits = 262144L;
    }
}
