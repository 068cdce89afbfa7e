package unnamed;

/**
 * State of an entity found by a backup, against the latest dataset entry: new (NewState), already
 * backed up and unchanged (ExistingEntry) or changed since (UpdatedState).
 */
public abstract class FilesystemEntityState {
}
