/*
 * Holds insertion-ordered collections of resources and listeners, an ExecutorHandle built with 4,
 * and a volatile closed flag. closeQuietly closes a single AutoCloseable through
 * FipsStatus.closeResource.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceRegistry {
    public final LinkedHashSet resources = new LinkedHashSet<>();
    public final LinkedHashMap listeners = new LinkedHashMap<>();
    public final ExecutorHandle executor = new ExecutorHandle(4);
    public volatile boolean closed;

    /**
     * A null resource is skipped; any Exception raised while closing is rethrown wrapped in a
     * RuntimeException.
     */
    public static void closeQuietly(AutoCloseable resource) {
        if (resource != null) {
            try {
                FipsStatus.closeResource(resource);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
