/*
 * A FilesystemEntityState with one shared instance, INSTANCE; it adds no members.
 */
package unnamed;

public final class UpdatedState extends FilesystemEntityState {
    public static final UpdatedState INSTANCE = new UpdatedState();
}
