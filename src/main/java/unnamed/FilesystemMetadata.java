package unnamed;

import java.util.Map;

/**
 * State of every entity a backup found, by path: new (NewState), changed (EmptyState) or unchanged
 * since an existing entry (ExistingEntry).
 */
public final class FilesystemMetadata {
    public final Map<String, CacheKey> entities;

    public FilesystemMetadata(Map<String, CacheKey> entities) {
        this.entities = entities;
    }
}
