package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.text.Regex;

/**
 * State of every entity a backup found, by path: new (NewState), changed (UpdatedState) or unchanged
 * since an existing entry (ExistingEntry).
 */
public final class FilesystemMetadata {
    public final Map<String, CacheKey> entities;

    public FilesystemMetadata(Map<String, CacheKey> entities) {
        this.entities = entities;
    }

    /** The entities whose path the pattern matches (anywhere in the path), with their state. */
    public Map<String, CacheKey> search(Regex pattern) {
        Map<String, CacheKey> matches = new LinkedHashMap<>();
        for (Map.Entry<String, CacheKey> entry : entities.entrySet()) {
            if (pattern.containsMatchIn(entry.getKey())) {
                matches.put(entry.getKey(), entry.getValue());
            }
        }
        return matches;
    }
}
