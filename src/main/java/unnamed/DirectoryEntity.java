package unnamed;

import java.time.Instant;
import java.util.Objects;

/**
 * Metadata of a backed-up directory: path, link target (null if none), hidden flag, times, owner,
 * group and permissions.
 */
public final class DirectoryEntity extends EntityMetadata {
    public final String path;
    public final String link;
    public final boolean isHidden;
    public final Instant created;
    public final Instant updated;
    public final String owner;
    public final String group;
    public final String permissions;

    public DirectoryEntity(String path, String link, boolean isHidden, Instant created, Instant updated, String owner, String group, String permissions) {
        this.path = path;
        this.link = link;
        this.isHidden = isHidden;
        this.created = created;
        this.updated = updated;
        this.owner = owner;
        this.group = group;
        this.permissions = permissions;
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

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DirectoryEntity)) {
            return false;
        }
        DirectoryEntity that = (DirectoryEntity) other;
        return isHidden == that.isHidden && Objects.equals(path, that.path) && Objects.equals(link, that.link)
                && Objects.equals(created, that.created) && Objects.equals(updated, that.updated) && Objects.equals(owner, that.owner)
                && Objects.equals(group, that.group) && Objects.equals(permissions, that.permissions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, link, isHidden, created, updated, owner, group, permissions);
    }

    @Override
    public String toString() {
        return "Directory(path=" + path + ", link=" + link + ", isHidden=" + isHidden + ", created=" + created + ", updated=" + updated
                + ", owner=" + owner + ", group=" + group + ", permissions=" + permissions + ")";
    }
}
