package unnamed;

import java.time.Instant;

/**
 * Metadata of one backed-up entity (a file, FileEntity, or a directory, DirectoryEntity), as kept
 * in a dataset entry's metadata; its path is a string, resolved on whichever file system reads it.
 */
public abstract class EntityMetadata {
    public abstract String getPath();

    public abstract String getLink();

    public abstract boolean isHidden();

    public abstract Instant getCreated();

    public abstract Instant getUpdated();

    public abstract String getOwner();

    public abstract String getGroup();

    public abstract String getPermissions();
}
