/*
 * Converts the map of recovery states keyed by operation id to bytes and back. serialize turns
 * each RecoveryState into a RecoveryStateProto with toProto and encodes them all in one
 * RecoveryStateCollection. deserialize decodes that message and rebuilds each state with
 * fromProto. Paths, metadata and optional times go through BackupSerializationFormat helpers, and
 * decoded paths are created on the default file system.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okio.ByteString;

/**
 * Serialized form of the recovery states (operation id to RecoveryState): a
 * RecoveryStateCollection proto, with paths as absolute strings and times as epoch millis.
 */
public final class RecoveryStateFormat implements StateFormat {
    /**
     * Stateless singleton, and the private constructor leaves INSTANCE as its only instance.
     */
    public static final RecoveryStateFormat INSTANCE = new RecoveryStateFormat();

    private RecoveryStateFormat() {
    }

    @Override
    public byte[] serialize(Map states) {
        Map collection = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) states.entrySet()) {
            // Keys are stored as their toString form, which deserialize reads back with
            // UUID.fromString.
            collection.put(entry.getKey().toString(), toProto((RecoveryState) entry.getValue()));
        }
        return RecoveryStateCollection.ADAPTER.encode(new RecoveryStateCollection(collection, ByteString.EMPTY));
    }

    @Override
    public Map deserialize(byte[] bytes) throws IOException {
        RecoveryStateCollection decoded = RecoveryStateCollection.ADAPTER.decode(bytes);
        Map states = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) decoded.collection.entrySet()) {
            // A key that is not a valid UUID string makes UUID.fromString throw
            // IllegalArgumentException, which fails the whole deserialization.
            UUID operation = UUID.fromString((String) entry.getKey());
            states.put(operation, fromProto(operation, (RecoveryStateProto) entry.getValue()));
        }
        return states;
    }

    private static RecoveryStateProto toProto(RecoveryState state) {
        EntityProgress entities = state.entities;
        Map collected = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) entities.collected.entrySet()) {
            TargetEntity target = (TargetEntity) entry.getValue();
            // Only DirectoryDestination is told apart from other destinations. Any other
            // destination is written as the default-destination variant and reads back as
            // DefaultDestination.INSTANCE. The directory path is made absolute first, so a
            // relative path is resolved against the current directory.
            TargetDestination destination = target.destination instanceof DirectoryDestination
                    ? new TargetDestination(null, new DirectoryDestinationProto(((DirectoryDestination) target.destination).path.toAbsolutePath().toString(),
                            ((DirectoryDestination) target.destination).preserveDirectories, ByteString.EMPTY), ByteString.EMPTY)
                    : new TargetDestination(new DefaultDestinationProto(ByteString.EMPTY), null, ByteString.EMPTY);
            collected.put(BackupSerializationFormat.pathToString(entry.getKey()), new TargetEntityProto(BackupSerializationFormat.pathToString(target.path),
                    destination, BackupSerializationFormat.metadataToProto(target.existingMetadata),
                    BackupSerializationFormat.metadataToProto(target.currentMetadata), ByteString.EMPTY));
        }
        Map pending = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) entities.pending.entrySet()) {
            PartProgress progress = (PartProgress) entry.getValue();
            // Pending (PartProgress) and processed (PartSummary) both map onto
            // PendingSourceEntityProto with expected and processed part counts. Only the field a
            // path sits in, tag 3 or tag 4, tells them apart on reading.
            pending.put(BackupSerializationFormat.pathToString(entry.getKey()), new PendingSourceEntityProto(progress.expected, progress.processed, ByteString.EMPTY));
        }
        Map processed = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) entities.processed.entrySet()) {
            PartSummary summary = (PartSummary) entry.getValue();
            processed.put(BackupSerializationFormat.pathToString(entry.getKey()), new PendingSourceEntityProto(summary.expected, summary.processed, ByteString.EMPTY));
        }
        Map failed = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) entities.failures.entrySet()) {
            // Failure values are put in unchanged. The failed field encodes its values as strings,
            // so each value must already be a String.
            failed.put(BackupSerializationFormat.pathToString(entry.getKey()), entry.getValue());
        }
        // Restored paths are written to the metadata_applied field (tag 5), and fromProto reads
        // that same field back as restored.
        RecoveryEntities entitiesProto = new RecoveryEntities(BackupSerializationFormat.pathsToStrings(entities.examined), collected, pending, processed,
                BackupSerializationFormat.pathsToStrings(entities.restored), failed, ByteString.EMPTY);
        // Started is stored as epoch millis, so sub-millisecond precision is lost. For example,
        // 12.0015 s after the epoch is stored as 12001 and reads back as 12.001 s.
        return new RecoveryStateProto(state.started.toEpochMilli(), entitiesProto, state.failures, BackupSerializationFormat.toMillis(state.completed),
                ByteString.EMPTY);
    }

    private static RecoveryState fromProto(UUID operation, RecoveryStateProto proto) {
        RecoveryEntities entities = proto.entities;
        // All decoded paths are built on the default file system, whatever file system the states
        // were produced with.
        FileSystem fs = FileSystems.getDefault();
        Map collected = new LinkedHashMap();
        Map pending = new LinkedHashMap();
        Map processed = new LinkedHashMap();
        Map failed = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) entities.collected.entrySet()) {
            TargetEntityProto target = (TargetEntityProto) entry.getValue();
            // A missing destination, or one with no directory part, reads back as the default
            // destination.
            DirectoryDestinationProto directory = target.destination != null ? target.destination.directory : null;
            Destination destination = directory != null
                    ? new DirectoryDestination(fs.getPath(directory.path), directory.keepStructure)
                    : DefaultDestination.INSTANCE;
            collected.put(fs.getPath((String) entry.getKey()), new TargetEntity(fs.getPath(target.path), destination,
                    BackupSerializationFormat.metadataFromProto(target.existingMetadata), BackupSerializationFormat.metadataFromProto(target.currentMetadata)));
        }
        for (Map.Entry entry : (Set<Map.Entry>) entities.pending.entrySet()) {
            PendingSourceEntityProto progress = (PendingSourceEntityProto) entry.getValue();
            // Part counts return to the map their tag came from: pending becomes PartProgress and
            // processed becomes PartSummary.
            pending.put(fs.getPath((String) entry.getKey()), new PartProgress(progress.expectedParts, progress.processedParts));
        }
        for (Map.Entry entry : (Set<Map.Entry>) entities.processed.entrySet()) {
            PendingSourceEntityProto progress = (PendingSourceEntityProto) entry.getValue();
            processed.put(fs.getPath((String) entry.getKey()), new PartSummary(progress.expectedParts, progress.processedParts));
        }
        for (Map.Entry entry : (Set<Map.Entry>) entities.failed.entrySet()) {
            failed.put(fs.getPath((String) entry.getKey()), entry.getValue());
        }
        EntityProgress progress = new EntityProgress(BackupSerializationFormat.stringsToPaths(entities.examined), collected, pending, processed,
                BackupSerializationFormat.stringsToPaths(entities.metadataApplied), failed);
        // The failures list is put into a new ArrayList. completed is converted back through
        // fromMillis, the counterpart of the toMillis used in toProto.
        return new RecoveryState(operation, Instant.ofEpochMilli(proto.started), progress, new ArrayList(proto.failures),
                BackupSerializationFormat.fromMillis(proto.completed));
    }
}
