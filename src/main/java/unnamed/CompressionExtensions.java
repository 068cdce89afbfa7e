package unnamed;

import java.util.Set;

/**
 * The file name extensions (without the dot) of files that are stored uncompressed, e.g. "zip";
 * every other file gets gzip (ActionTask kind 4 picks "none" or "gzip" for a path).
 */
public final class CompressionExtensions {
    public final Set extensions;

    public CompressionExtensions(Set extensions) {
        this.extensions = extensions;
    }
}
