/*
 * Immutable triple of a path and the entity's previous and current metadata, with equality,
 * hashing and toString over all three fields.
 */
package unnamed;

import java.nio.file.Path;
import java.util.Objects;

/**
 * An entity collected by a backup: its path, the metadata of its latest backup (null if none) and
 * its current metadata.
 */
public final class FileEntry {
    public final Path path;
    public final EntityMetadata existingMetadata;
    public final EntityMetadata currentMetadata;

    public FileEntry(Path path, EntityMetadata existingMetadata, EntityMetadata currentMetadata) {
        this.path = path;
        this.existingMetadata = existingMetadata;
        this.currentMetadata = currentMetadata;
    }

    /**
     * There is no identity shortcut; instanceof also rejects null, and either metadata being null
     * is handled by Objects.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FileEntry)) {
            return false;
        }
        FileEntry that = (FileEntry) other;
        return Objects.equals(path, that.path) && Objects.equals(existingMetadata, that.existingMetadata)
                && Objects.equals(currentMetadata, that.currentMetadata);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, existingMetadata, currentMetadata);
    }

    @Override
    public String toString() {
        // Prints under the label SourceEntity, not the class name.
        return "SourceEntity(path=" + path + ", existingMetadata=" + existingMetadata + ", currentMetadata=" + currentMetadata + ")";
    }
}
