/*
 * Immutable value with field-wise equality and hashing; toString prints the fields as
 * expectedParts, processedParts and metadata.
 */
package unnamed;

import java.util.Objects;

/**
 * An entity processed by a backup: parts expected (index) and processed (count), and its resulting
 * metadata (mode).
 */
public final class FileInfo {
    public final int index;
    public final int count;
    public final EntityMetadata mode;

    public FileInfo(int index, int count, EntityMetadata mode) {
        this.index = index;
        this.count = count;
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        // The ints are compared directly and mode with Objects.equals, so a null mode matches only
        // another null mode.
        return other instanceof FileInfo && ((FileInfo) other).index == index && ((FileInfo) other).count == count
                && Objects.equals(((FileInfo) other).mode, mode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(index, count, mode);
    }

    @Override
    public String toString() {
        return "ProcessedSourceEntity(expectedParts=" + index + ", processedParts=" + count + ", metadata=" + mode + ")";
    }
}
