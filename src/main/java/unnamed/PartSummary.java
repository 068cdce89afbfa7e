/*
 * Immutable pair of part counts compared by value, so it works by value as a map key or in a set.
 * It is a separate type from PartProgress, so it never equals a PartProgress holding the same
 * counts.
 */
package unnamed;

import java.util.Objects;

/**
 * A recovered entity: parts expected and processed.
 */
public final class PartSummary {
    public final int expected;
    public final int processed;

    public PartSummary(int expected, int processed) {
        this.expected = expected;
        this.processed = processed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PartSummary && ((PartSummary) other).expected == expected && ((PartSummary) other).processed == processed;
    }

    @Override
    public int hashCode() {
        return Objects.hash(expected, processed);
    }

    @Override
    public String toString() {
        return "ProcessedEntity(expectedParts=" + expected + ", processedParts=" + processed + ")";
    }
}
