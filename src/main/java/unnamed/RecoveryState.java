/*
 * Immutable record of one recovery operation, read through Timestamped for its type, start,
 * completion and progress. copy builds updated instances that always keep operation and started.
 * getProgress reduces the entity maps to counts, and equals and hashCode cover all five fields.
 */
package unnamed;

import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import stasis.client_android.lib.ops.Operation;

/**
 * Snapshot of one recovery operation: started, entities, operation failures and completion time
 * (null while running).
 */
public final class RecoveryState implements Timestamped {
    public final UUID operation;
    public final Instant started;
    public final EntityProgress entities;
    public final List failures;
    public final Instant completed;

    public RecoveryState(UUID operation, Instant started, EntityProgress entities, List failures, Instant completed) {
        this.operation = operation;
        this.started = started;
        this.entities = entities;
        this.failures = failures;
        this.completed = completed;
    }

    /** A copy with the given fields; set bits of mask keep the original (4 = entities, 8 = failures, 16 = completed). */
    public static RecoveryState copy(RecoveryState state, EntityProgress entities, List failures, Instant completed, int mask) {
        // For example, mask 12 (4 + 8) keeps entities and failures and takes completed from the
        // argument, so only the completion time changes. Mask 0 takes all three from the
        // arguments.
        return new RecoveryState(state.operation, state.started,
                (mask & 4) != 0 ? state.entities : entities,
                (mask & 8) != 0 ? state.failures : failures,
                (mask & 16) != 0 ? state.completed : completed);
    }

    @Override
    public Operation.Type getOperationType() {
        return Operation.Type.Recovery.INSTANCE;
    }

    @Override
    public Instant getStarted() {
        return started;
    }

    @Override
    public Instant getCompleted() {
        return completed;
    }

    /** Examined entities make the total; operation failures add to failed entities. */
    @Override
    public Operation.Progress getProgress() {
        // Example: 10 examined, 7 processed, 1 entity failure and 2 operation failures give a
        // total of 10, 7 processed and 3 failed. A null completed is passed through unchanged for
        // a running operation.
        return new Operation.Progress(started, entities.examined.size(), entities.processed.size(),
                entities.failures.size() + failures.size(), completed);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecoveryState)) {
            return false;
        }
        RecoveryState that = (RecoveryState) other;
        // Objects.equals tolerates nulls, so two running states (completed null) are equal when
        // the other four fields match.
        return Objects.equals(operation, that.operation) && Objects.equals(started, that.started) && Objects.equals(entities, that.entities)
                && Objects.equals(failures, that.failures) && Objects.equals(completed, that.completed);
    }

    @Override
    public int hashCode() {
        return Objects.hash(operation, started, entities, failures, completed);
    }

    @Override
    public String toString() {
        return "RecoveryState(operation=" + operation + ", started=" + started + ", entities=" + entities + ", failures=" + failures
                + ", completed=" + completed + ")";
    }
}
