package unnamed;

import java.nio.file.Path;
import java.util.Objects;

/**
 * Recovery destination under a directory; with preserveDirectories the entity's full original
 * path is kept below it, otherwise only its file name.
 */
public final class DirectoryDestination extends Destination {
    public final Path path;
    public final boolean preserveDirectories;

    public DirectoryDestination(Path path, boolean preserveDirectories) {
        this.path = path;
        this.preserveDirectories = preserveDirectories;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DirectoryDestination)) {
            return false;
        }
        DirectoryDestination that = (DirectoryDestination) other;
        return preserveDirectories == that.preserveDirectories && Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path) * 31 + Boolean.hashCode(preserveDirectories);
    }

    @Override
    public String toString() {
        return "Directory(path=" + path + ", preserveDirectories=" + preserveDirectories + ")";
    }
}
