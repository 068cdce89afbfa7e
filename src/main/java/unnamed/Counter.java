package unnamed;

import java.util.Objects;

/**
 * Progress of an entity being processed by a backup: parts expected (index) and processed (count).
 */
public final class Counter {
    public final int index;
    public final int count;

    public Counter(int index, int count) {
        this.index = index;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Counter && ((Counter) other).index == index && ((Counter) other).count == count;
    }

    @Override
    public int hashCode() {
        return Objects.hash(index, count);
    }

    @Override
    public String toString() {
        return "PendingSourceEntity(expectedParts=" + index + ", processedParts=" + count + ")";
    }
}
