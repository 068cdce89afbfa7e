/*
 * The constructor checks that current metadata, when present, has the same class as the existing
 * metadata, then sets up two lazy sources and derives two paths. metadataPath comes from the
 * existing metadata's path string on the entity's file system, and destinationPath either equals
 * it or is placed under a directory destination. Equality and hashing cover only the four
 * constructor arguments.
 */
package unnamed;

import java.nio.file.Path;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Metadata and configured destination for a matched entity.
 */
public final class TargetEntity {
    public final Path path;
    public final Destination destination;
    public final EntityMetadata existingMetadata;
    public final EntityMetadata currentMetadata;
    public final Lazy existingSource;
    public final Lazy currentSource;
    public final Path metadataPath;
    public final Path destinationPath;

    /**
     * @param path path to the matched entity
     * @param destination configured destination for the entity
     * @param existingMetadata existing entity metadata
     * @param currentMetadata updated metadata or {@code null}
     */
    public TargetEntity(Path path, Destination destination, EntityMetadata existingMetadata, EntityMetadata currentMetadata) {
        // getClass serves as a null check for the three required arguments; currentMetadata may be
        // null.
        path.getClass();
        destination.getClass();
        existingMetadata.getClass();
        this.path = path;
        this.destination = destination;
        this.existingMetadata = existingMetadata;
        this.currentMetadata = currentMetadata;
        // A current metadata of a different class than the existing one is rejected through
        // Failures.fail.
        if (currentMetadata != null && !currentMetadata.getClass().equals(existingMetadata.getClass())) {
            Failures.fail("Mismatched current metadata for [", currentMetadata.getPath(), "] and existing metadata for [", existingMetadata.getPath(), "]");
            throw null;
        }
        TargetSourceFactory existingFactory = new TargetSourceFactory(this, 0);
        // LazyKt.lazy runs each factory only on first access of the value, in its default
        // synchronized mode.
        existingSource = LazyKt.lazy(existingFactory);
        TargetSourceFactory currentFactory = new TargetSourceFactory(this, 1);
        this.currentSource = LazyKt.lazy(currentFactory);
        // The path string from the existing metadata is parsed on the entity's own file system and
        // serves as both the metadata path and the default destination.
        Path resolved = path.getFileSystem().getPath(existingMetadata.getPath());
        resolved.getClass();
        this.metadataPath = resolved;
        if (!(destination instanceof DefaultDestination)) {
            if (!(destination instanceof DirectoryDestination)) {
                // Destinations other than the default and directory kinds end in
                // Failures.noBranchMatched.
                Failures.noBranchMatched();
                throw null;
            }
            DirectoryDestination directory = (DirectoryDestination) destination;
            boolean preserveDirectories = directory.preserveDirectories;
            Path directoryPath = directory.path;
            if (preserveDirectories) {
                // Example: metadata path /data/a/b.txt and directory /backup give
                // /backup/data/a/b.txt here, since relativizing against the root drops the leading
                // slash, and /backup/b.txt when directories are not preserved.
                resolved = directoryPath.resolve(this.metadataPath.getFileSystem().getPath("/").relativize(this.metadataPath));
            } else {
                resolved = directoryPath.resolve(this.metadataPath.getFileName());
            }
            resolved.getClass();
        }
        destinationPath = resolved;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TargetEntity)) {
            return false;
        }
        TargetEntity other = (TargetEntity) o;
        if (!Objects2.areEqual(path, other.path)) {
            return false;
        }
        if (!Objects2.areEqual(destination, other.destination)) {
            return false;
        }
        if (!Objects2.areEqual(existingMetadata, other.existingMetadata)) {
            return false;
        }
        if (!Objects2.areEqual(currentMetadata, other.currentMetadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = path.hashCode() * 31;
        result = (destination.hashCode() + result) * 31;
        result = (existingMetadata.hashCode() + result) * 31;
        // A null currentMetadata adds 0.
        return result + (currentMetadata == null ? 0 : currentMetadata.hashCode());
    }

    @Override
    public final String toString() {
        return "TargetEntity(path=" + path + ", destination=" + destination + ", existingMetadata=" + existingMetadata
                + ", currentMetadata=" + currentMetadata + ")";
    }
}
