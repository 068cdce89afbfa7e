/*
 * Immutable pair of counts for an entity under recovery, compared by value. Two instances are
 * equal exactly when both expected and processed match, and hashCode hashes the same two fields.
 * No range is enforced, so processed may exceed expected.
 */
package unnamed;

import java.util.Objects;

/**
 * Progress of an entity being recovered: parts expected and processed so far.
 */
public final class PartProgress {
    public final int expected;
    public final int processed;

    public PartProgress(int expected, int processed) {
        this.expected = expected;
        this.processed = processed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PartProgress && ((PartProgress) other).expected == expected && ((PartProgress) other).processed == processed;
    }

    @Override
    public int hashCode() {
        return Objects.hash(expected, processed);
    }

    @Override
    public String toString() {
        return "ProcessingProgress(expectedParts=" + expected + ", processedParts=" + processed + ")";
    }
}
