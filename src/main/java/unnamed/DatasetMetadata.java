package unnamed;

import java.util.Map;

/**
 * Metadata of a dataset entry, by entity path: the entities whose content changed
 * (contentChanged), those whose metadata alone changed (metadataChanged), and the state of every
 * entity the backup found (filesystem).
 */
public final class DatasetMetadata {
    public final Map<String, EntityMetadata> contentChanged;
    public final Map<String, EntityMetadata> metadataChanged;
    public final FilesystemMetadata filesystem;

    public DatasetMetadata(Map<String, EntityMetadata> contentChanged, Map<String, EntityMetadata> metadataChanged, FilesystemMetadata filesystem) {
        this.contentChanged = contentChanged;
        this.metadataChanged = metadataChanged;
        this.filesystem = filesystem;
    }
}
