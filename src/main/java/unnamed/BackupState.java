/*
 * Holds an immutable snapshot of one backup operation: its operation and definition ids, the start
 * time, the tracked entity sets, the instants when metadata was collected and pushed, a failure
 * list and an optional completion time. New states come from copy, which replaces only the
 * later-phase fields and always carries over operation, definition and started. getProgress folds
 * the entity sets and failures into an Operation.Progress, and equals and hashCode cover all eight
 * fields.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import stasis.client_android.lib.ops.Operation;

public final class BackupState implements Timestamped {
    public final Instant completed;
    public final BackupEntities entities;
    public final List failures;
    public final UUID operation;
    public final Instant metadataCollected;
    public final Instant metadataPushed;
    public final UUID definition;
    public final Instant started;

    public BackupState(UUID operation, UUID definition, Instant started, BackupEntities entities, Instant metadataCollected, Instant metadataPushed, List failures, Instant completed) {
        // getClass on a null reference throws NullPointerException, so operation and failures must
        // be non-null; the other fields are stored without a check.
        operation.getClass();
        failures.getClass();
        this.operation = operation;
        this.definition = definition;
        this.started = started;
        this.entities = entities;
        this.metadataCollected = metadataCollected;
        this.metadataPushed = metadataPushed;
        this.failures = failures;
        this.completed = completed;
    }

    // Each set bit in the mask keeps the original value instead of the given one.
    public static BackupState copy(BackupState backupState, BackupEntities entities, Instant metadataCollected, Instant metadataPushed, List failures, Instant completed, int mask) {
        // Operation, definition and started are never replaceable here, so bits 1, 2 and 4 of the
        // mask change nothing; for example mask 8 | 128 keeps the old entities and completed while
        // taking the given collected, pushed and failures values.
        UUID operation = backupState.operation;
        UUID definition = backupState.definition;
        Instant started = backupState.started;
        if ((mask & 8) != 0) {
            entities = backupState.entities;
        }
        if ((mask & 16) != 0) {
            metadataCollected = backupState.metadataCollected;
        }
        if ((mask & 32) != 0) {
            metadataPushed = backupState.metadataPushed;
        }
        List failureList = (mask & 64) != 0 ? backupState.failures : failures;
        if ((mask & 128) != 0) {
            completed = backupState.completed;
        }
        // A null chosen failure list throws NullPointerException here, before construction.
        backupState.getClass();
        operation.getClass();
        failureList.getClass();
        return new BackupState(operation, definition, started, entities, metadataCollected, metadataPushed, failureList, completed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupState)) {
            return false;
        }
        BackupState backupState = (BackupState) obj;
        // Definition, started and entities are compared with their own equals, the remaining
        // fields through Objects2.areEqual.
        return Objects2.areEqual(this.operation, backupState.operation) && this.definition.equals(backupState.definition) && this.started.equals(backupState.started) && this.entities.equals(backupState.entities) && Objects2.areEqual(this.metadataCollected, backupState.metadataCollected) && Objects2.areEqual(this.metadataPushed, backupState.metadataPushed) && Objects2.areEqual(this.failures, backupState.failures) && Objects2.areEqual(this.completed, backupState.completed);
    }

    @Override
    public final Instant getCompleted() {
        return this.completed;
    }

    @Override
    public final Operation.Progress getProgress() {
        BackupEntities backupEntities = this.entities;
        // Skipped entities count as processed, and failed entities are added to the failure list
        // size; for example 10 discovered, 4 processed, 2 skipped, 1 failed and 2 failures give
        // total 10, processed 6 and failures 3.
        int total = backupEntities.discovered.size();
        int processed = backupEntities.processed.size() + backupEntities.skipped.size();
        int failed = backupEntities.failed.size();
        return new Operation.Progress(this.started, total, processed, this.failures.size() + failed, this.completed);
    }

    @Override
    public final Instant getStarted() {
        return this.started;
    }

    @Override
    public final Operation.Type getOperationType() {
        return Operation.Type.Backup.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // Each field folds into the running hash as hash * 31 + fieldHash in constructor order,
        // with the null-checked instants contributing 0 when absent.
        int definitionHash = StringBuilderUtil.hashObject(this.definition, this.operation.hashCode() * 31, 31);
        int hashCode = (this.entities.hashCode() + ((this.started.hashCode() + definitionHash) * 31)) * 31;
        Instant collected = this.metadataCollected;
        int completedHash = 0;
        int hashCode2 = (hashCode + (collected == null ? 0 : collected.hashCode())) * 31;
        Instant pushed = this.metadataPushed;
        int failuresHash = Formatter2.hashList(this.failures, (hashCode2 + (pushed == null ? 0 : pushed.hashCode())) * 31, 31);
        Instant completedAt = this.completed;
        if (completedAt != null) {
            completedHash = completedAt.hashCode();
        }
        return failuresHash + completedHash;
    }

    @Override
    public final String toString() {
        return "BackupState(operation=" + this.operation + ", definition=" + this.definition + ", started=" + this.started + ", entities=" + this.entities + ", metadataCollected=" + this.metadataCollected + ", metadataPushed=" + this.metadataPushed + ", failures=" + this.failures + ", completed=" + this.completed + ")";
    }
}
