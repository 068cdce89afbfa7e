package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.text.Regex;

/**
 * State of every entity a backup found, by path: new (NewState), changed (UpdatedState) or unchanged
 * since an existing entry (ExistingEntry).
 */
public final class FilesystemMetadata {
    public final Map<String, FilesystemEntityState> entities;

    public FilesystemMetadata(Map<String, FilesystemEntityState> entities) {
        this.entities = entities;
    }

    /** The entities whose path the pattern matches (anywhere in the path), with their state. */
    public Map<String, FilesystemEntityState> search(Regex pattern) {
        Map<String, FilesystemEntityState> matches = new LinkedHashMap<>();
        for (Map.Entry<String, FilesystemEntityState> entry : entities.entrySet()) {
            if (pattern.containsMatchIn(entry.getKey())) {
                matches.put(entry.getKey(), entry.getValue());
            }
        }
        return matches;
    }
}
