package unnamed;

import java.nio.file.FileSystem;
import java.util.List;
import java.util.UUID;

/**
 * What one backup run of a dataset definition works with: the tracked state of the backup it
 * continues (none for a new one), the definition's rules picking its files, the file system they
 * are matched on, and the processing stage that hashes, encrypts and pushes each file.
 */
public final class BackupEnvironment {
    /** The tracked state of the backup this run continues; current() is null for a new backup. */
    public interface State {
        BackupState current();
    }

    public final State state;
    public final UUID definition;
    public final List rules;
    public final FileSystem fileSystem;
    public final EntityProcessing processing;

    public BackupEnvironment(State state, UUID definition, List rules, FileSystem fileSystem, EntityProcessing processing) {
        this.state = state;
        this.definition = definition;
        this.rules = rules;
        this.fileSystem = fileSystem;
        this.processing = processing;
    }
}
