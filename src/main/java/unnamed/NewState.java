package unnamed;

/**
 * Entity state 'New': the entity is not in the latest dataset entry.
 */
public final class NewState extends FilesystemEntityState {
    public static final NewState INSTANCE = new NewState();

    @Override
    public String toString() {
        return "New";
    }
}
