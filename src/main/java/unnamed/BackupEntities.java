/*
 * Holds the in-memory view of one backup's progress as eight collections, with copy producing an
 * altered instance by choosing each field from either an existing instance or the arguments;
 * equals and hashCode cover all eight fields, so two states compare equal only when every
 * collection matches.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Entities of one backup operation, keyed by path: discovered, unmatched rules, examined, skipped,
 * collected (metadata), pending (parts), processed and failed (reason).
 */
public final class BackupEntities {
    public final Set discovered;
    public final List unmatched;
    public final Set examined;
    public final Set skipped;
    public final Map collected;
    public final Map pending;
    public final Map processed;
    public final Map failed;

    /**
     * The collections are stored as given, without copying, so later changes made through the
     * caller's references show up in this object.
     */
    public BackupEntities(Set discovered, List unmatched, Set examined, Set skipped, Map collected, Map pending, Map processed, Map failed) {
        this.discovered = discovered;
        this.unmatched = unmatched;
        this.examined = examined;
        this.skipped = skipped;
        this.collected = collected;
        this.pending = pending;
        this.processed = processed;
        this.failed = failed;
    }

    /** A copy with the given fields; each set bit of mask (bit 0 = discovered ... bit 7 = failed) keeps the original. */
    public static BackupEntities copy(BackupEntities entities, Set discovered, List unmatched, Set examined, Set skipped, Map collected, Map pending, Map processed, Map failed, int mask) {
        // For example mask 254 keeps every field of entities except discovered, which comes from
        // the argument; mask 0 takes all eight from the arguments.
        return new BackupEntities(
                (mask & 1) != 0 ? entities.discovered : discovered,
                (mask & 2) != 0 ? entities.unmatched : unmatched,
                (mask & 4) != 0 ? entities.examined : examined,
                (mask & 8) != 0 ? entities.skipped : skipped,
                (mask & 16) != 0 ? entities.collected : collected,
                (mask & 32) != 0 ? entities.pending : pending,
                (mask & 64) != 0 ? entities.processed : processed,
                (mask & 128) != 0 ? entities.failed : failed);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackupEntities)) {
            return false;
        }
        BackupEntities that = (BackupEntities) other;
        return discovered.equals(that.discovered) && unmatched.equals(that.unmatched) && examined.equals(that.examined)
                && skipped.equals(that.skipped) && collected.equals(that.collected) && pending.equals(that.pending)
                && processed.equals(that.processed) && failed.equals(that.failed);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal instances get equal hashes.
        return Objects.hash(discovered, unmatched, examined, skipped, collected, pending, processed, failed);
    }

    @Override
    public String toString() {
        // Lists all eight collections, whether empty or not.
        return "Entities(discovered=" + discovered + ", unmatched=" + unmatched + ", examined=" + examined + ", skipped=" + skipped
                + ", collected=" + collected + ", pending=" + pending + ", processed=" + processed + ", failed=" + failed + ")";
    }
}
