/*
 * Records the per-entity progress of one recovery operation in six collections, stored as given
 * rather than copied. copy derives a variant with some of them replaced, and equals and hashCode
 * compare all six.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Entities of one recovery operation, keyed by path: examined, collected (targets), pending and
 * processed (parts), restored, and failures (reason).
 */
public final class EntityProgress {
    public final Set examined;
    public final Map collected;
    public final Map pending;
    public final Map processed;
    public final Set restored;
    public final Map failures;

    public EntityProgress(Set examined, Map collected, Map pending, Map processed, Set restored, Map failures) {
        this.examined = examined;
        this.collected = collected;
        this.pending = pending;
        this.processed = processed;
        this.restored = restored;
        this.failures = failures;
    }

    /** A copy with the given fields; each set bit of mask (bit 0 = examined ... bit 5 = failures) keeps the original. */
    public static EntityProgress copy(EntityProgress progress, Set examined, Map collected, Map pending, Map processed, Set restored, Map failures, int mask) {
        // For example, mask 33 (bits 0 and 5) keeps examined and failures from progress and takes
        // the other four from the arguments.
        return new EntityProgress(
                (mask & 1) != 0 ? progress.examined : examined,
                (mask & 2) != 0 ? progress.collected : collected,
                (mask & 4) != 0 ? progress.pending : pending,
                (mask & 8) != 0 ? progress.processed : processed,
                (mask & 16) != 0 ? progress.restored : restored,
                (mask & 32) != 0 ? progress.failures : failures);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EntityProgress)) {
            return false;
        }
        EntityProgress that = (EntityProgress) other;
        // Each field of this is dereferenced, so all six are expected to be non-null.
        return examined.equals(that.examined) && collected.equals(that.collected) && pending.equals(that.pending)
                && processed.equals(that.processed) && restored.equals(that.restored) && failures.equals(that.failures);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal progresses hash alike.
        return Objects.hash(examined, collected, pending, processed, restored, failures);
    }

    @Override
    public String toString() {
        // In the text, restored is labelled metadataApplied and failures is labelled failed.
        return "Entities(examined=" + examined + ", collected=" + collected + ", pending=" + pending + ", processed=" + processed
                + ", metadataApplied=" + restored + ", failed=" + failures + ")";
    }
}
