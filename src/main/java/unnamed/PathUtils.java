package unnamed;

import java.nio.file.FileSystem;
import java.nio.file.Path;

import kotlin.Pair;

/**
 * Splitting of entity paths for display.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /**
     * The path's parent directory and its file name, read with the given file system; a path
     * without a parent (a root or a bare name) has an empty parent.
     */
    public static Pair<String, String> splitPathParts(String path, FileSystem fileSystem) {
        Path parsed = fileSystem.getPath(path);
        Path parent = parsed.getParent();
        Path name = parsed.getFileName();
        return new Pair<>(parent != null ? parent.toString() : "", name != null ? name.toString() : path);
    }
}
