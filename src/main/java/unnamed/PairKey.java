/*
 * Key made of two okio ByteStrings. Equality needs both parts equal in the same order, and the
 * hash mixes them.
 */
package unnamed;

import okio.ByteString;

public final class PairKey extends SecretBytes {
    public final ByteString first;
    public final ByteString second;

    public PairKey(ByteString first, ByteString second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        // Both fields must be non-null, since equals dereferences them directly.
        return this == o || (o instanceof PairKey && this.first.equals(((PairKey) o).first) && this.second.equals(((PairKey) o).second));
    }

    @Override
    public final int hashCode() {
        // Example: first hashing 2 and second hashing 5 give 31 × 2 + 5 = 67, so swapping the
        // parts usually changes the hash.
        return 31 * this.first.hashCode() + this.second.hashCode();
    }
}
