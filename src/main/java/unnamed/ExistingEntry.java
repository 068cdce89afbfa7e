/*
 * Filesystem entity state that points at an already-stored entry by its UUID, with value equality
 * on that UUID.
 */
package unnamed;

import java.util.UUID;

// refers to an existing entry by its ID
public final class ExistingEntry extends FilesystemEntityState {
    public final UUID entryId;
    public ExistingEntry(final UUID entryId) {
        super();
        this.entryId = entryId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExistingEntry)) {
            return false;
        }
        final UUID entryId = this.entryId;
        final UUID entryId2 = ((ExistingEntry)other).entryId;
        // Two instances with equal UUIDs are equal, and hashCode matches, so they can stand in for
        // each other as map keys.
        return Objects2.areEqual(entryId, entryId2);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if entryId was constructed as null.
        return this.entryId.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelpers.concat("Existing(entry=", this.entryId, ")");
    }
}
