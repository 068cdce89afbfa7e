/*
 * Holds a byte string backed by a whole array, starting at offset 0. equals tries cheap checks
 * first: identity, type, size and empty. Other ByteString2 kinds decide equality themselves. For
 * two LiteralByteStrings it rejects on differing known hashes and otherwise compares byte by byte.
 */
package unnamed;

import java.util.Iterator;

public class LiteralByteString extends ByteString2 {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // A hash of 0 is treated by equals as unknown, so it never rejects on it.
        this.hash = 0;
        if (bytes == null) {
            // Throwing null raises a NullPointerException for a null array.
            throw null;
        } else {
            this.bytes = bytes;
        }
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean equals(Object other) {
        boolean return0;
        if (other == this) {
            return0 = true;
            return return0;
        } else if (!(other instanceof ByteString2)) {
            return0 = false;
            return return0;
        } else if (this.size() != ((ByteString2)other).size()) {
            return0 = false;
            return return0;
        } else if (this.size() == 0) {
            return0 = true;
            return return0;
        } else if (!(other instanceof LiteralByteString)) {
            // Equality with other ByteString2 kinds is left to their own equals.
            return0 = other.equals(this);
            return return0;
        } else {
            LiteralByteString otherLiteral = (LiteralByteString)other;
            int thisHash = this.hash;
            int otherHash = otherLiteral.hash;
            // Only when both hashes are known and differ is the answer false without a scan.
            if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
                return0 = false;
                return return0;
            } else {
                return0 = equalsByteBuffer(this, otherLiteral);
                return return0;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        return new ByteIterator(this);
    }

    @Override
    public void copyTo(int length, byte[] destination) {
        // Copies the first length bytes to the start of destination, which must hold at least
        // length bytes.
        System.arraycopy(this.bytes, 0, destination, 0, length);
    }

    /**
     * Always 0 here, so the comparison loop starts both arrays at their first byte.
     */
    public int getOffset() {
        return 0;
    }

    public byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    /**
     * Compares bytes pairwise over the first size bytes. equals calls it only after the sizes are
     * found equal, so the two length checks do not fire from there.
     */
    private static boolean equalsByteBuffer(LiteralByteString thisBuffer, LiteralByteString otherBuffer) {
        boolean return0;
        int size = thisBuffer.size();
        if (size > otherBuffer.size()) {
            throw new IllegalArgumentException("Length too large: " + size + thisBuffer.size());
        } else if (size > otherBuffer.size()) {
            throw new IllegalArgumentException(StringUtils.startBuilder(size, "Ran off end of other: 0, ", ", ").append(otherBuffer.size()).toString());
        } else {
            byte[] thisBytes = thisBuffer.bytes;
            byte[] otherBytes = otherBuffer.bytes;
            int endIndex = thisBuffer.getOffset() + size;
            int i = thisBuffer.getOffset();
            int j = otherBuffer.getOffset();

            // j steps in the loop header and i in the body, so both move forward once per round.
            for(; i < endIndex; ++j) {
                if (thisBytes[i] != otherBytes[j]) {
                    return0 = false;
                    return return0;
                }

                ++i;
            }

            return0 = true;
            return return0;
        }
    }
}
