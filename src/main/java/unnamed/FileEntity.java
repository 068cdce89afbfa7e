/*
 * Immutable metadata of one backed-up file, served to callers through the EntityMetadata getters,
 * while size, checksum, crates and compression are read as public fields. FileChecksumTask reads
 * the checksum field directly and treats a directory entity as an error instead. Equality and
 * hashing cover all twelve fields with null-tolerant comparison, so two entries match only when
 * every field matches, the crates map included.
 */
package unnamed;

import java.math.BigInteger;
import java.time.Instant;
import java.util.Map;
import java.util.Objects;

/**
 * Metadata of a backed-up file: path, size, link target (null if none), hidden flag, times, owner,
 * group, permissions, content checksum, the crates holding its parts (part path to crate id) and
 * the compression its data was stored with.
 */
public final class FileEntity extends EntityMetadata {
    public final String path;
    /**
     * A boxed Long, so it may be null; equals, hashCode and toString all accept that.
     */
    public final Long size;
    public final String link;
    public final boolean isHidden;
    public final Instant created;
    public final Instant updated;
    public final String owner;
    public final String group;
    public final String permissions;
    public final BigInteger checksum;
    /**
     * Compared with Map.equals, so for the standard maps two crate maps with the same entries are
     * equal whatever their insertion order.
     */
    public final Map crates;
    public final String compression;

    /**
     * Every argument is stored as given; the crates map is kept by reference, so later changes to
     * it show up in equals, hashCode and toString.
     */
    public FileEntity(String path, Long size, String link, boolean isHidden, Instant created, Instant updated, String owner, String group,
                      String permissions, BigInteger checksum, Map crates, String compression) {
        this.path = path;
        this.size = size;
        this.link = link;
        this.isHidden = isHidden;
        this.created = created;
        this.updated = updated;
        this.owner = owner;
        this.group = group;
        this.permissions = permissions;
        this.checksum = checksum;
        this.crates = crates;
        this.compression = compression;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public boolean isHidden() {
        return isHidden;
    }

    @Override
    public Instant getCreated() {
        return created;
    }

    @Override
    public Instant getUpdated() {
        return updated;
    }

    @Override
    public String getOwner() {
        return owner;
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public String getPermissions() {
        return permissions;
    }

    /**
     * The class is final, so the instanceof check cannot let a subclass with extra state through.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileEntity)) {
            return false;
        }
        FileEntity that = (FileEntity) other;
        return isHidden == that.isHidden && Objects.equals(path, that.path) && Objects.equals(size, that.size)
                && Objects.equals(link, that.link) && Objects.equals(created, that.created) && Objects.equals(updated, that.updated)
                && Objects.equals(owner, that.owner) && Objects.equals(group, that.group) && Objects.equals(permissions, that.permissions)
                && Objects.equals(checksum, that.checksum) && Objects.equals(crates, that.crates) && Objects.equals(compression, that.compression);
    }

    /**
     * Uses the same twelve fields as equals, so equal entries always hash alike; isHidden is boxed
     * by Objects.hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(path, size, link, isHidden, created, updated, owner, group, permissions, checksum, crates, compression);
    }

    /**
     * Labelled "File" rather than with the class name, and prints every field, the whole crates
     * map included.
     */
    @Override
    public String toString() {
        return "File(path=" + path + ", size=" + size + ", link=" + link + ", isHidden=" + isHidden + ", created=" + created
                + ", updated=" + updated + ", owner=" + owner + ", group=" + group + ", permissions=" + permissions
                + ", checksum=" + checksum + ", crates=" + crates + ", compression=" + compression + ")";
    }
}
