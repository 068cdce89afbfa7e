/*
 * Turns a stored BackupStateProto into a BackupState, and converts entity metadata between
 * FileEntity or DirectoryEntity and FileRecord in both directions. Helpers store paths as absolute
 * strings and optional times as epoch millis. toModel rebuilds each map of entities keyed by Path
 * and uses metadataFromProto for every stored record. All members are static and the constructor
 * is private, so the class is never instantiated.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okio.ByteString;

/**
 * Conversions between the backup and recovery states and their protos: a backup state from its
 * BackupStateProto (BackupStateCodec writes them), entity metadata as FileRecord, paths as absolute
 * strings and times as epoch millis.
 */
public final class BackupSerializationFormat {
    private BackupSerializationFormat() {
    }

    /** The backup state of the given operation read from its proto (used by BackupStateCodec). */
    static BackupState toModel(UUID operation, BackupStateProto proto) {
        // Every proto map keyed by a path string becomes a LinkedHashMap keyed by Path, in the
        // proto's order.
        BackupEntitiesProto entities = proto.entities;
        Map collected = new LinkedHashMap();
        Map pending = new LinkedHashMap();
        Map processed = new LinkedHashMap();
        Map failed = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) entities.collected.entrySet()) {
            SourceEntityProto entity = (SourceEntityProto) entry.getValue();
            // Existing metadata may be absent; metadataFromProto turns a null record into null.
            collected.put(Paths.get((String) entry.getKey()), new FileEntry(Paths.get(entity.path),
                    metadataFromProto(entity.existingMetadata), metadataFromProto(entity.currentMetadata)));
        }
        for (Map.Entry entry : (Set<Map.Entry>) entities.pending.entrySet()) {
            PendingSourceEntityProto entity = (PendingSourceEntityProto) entry.getValue();
            // The pending entry keeps only the expected and processed part counts.
            pending.put(Paths.get((String) entry.getKey()), new Counter(entity.expectedParts, entity.processedParts));
        }
        for (Map.Entry entry : (Set<Map.Entry>) entities.processed.entrySet()) {
            ProcessedSourceEntityProto entity = (ProcessedSourceEntityProto) entry.getValue();
            // A processed entity keeps a single metadata: the current one when set, otherwise the
            // existing one; e.g. a record holding only existingMetadata yields that metadata.
            FileRecord metadata = entity.currentMetadata != null ? entity.currentMetadata : entity.existingMetadata;
            processed.put(Paths.get((String) entry.getKey()), new FileInfo(entity.expectedParts, entity.processedParts, metadataFromProto(metadata)));
        }
        for (Map.Entry entry : (Set<Map.Entry>) entities.failed.entrySet()) {
            // Failure reasons are copied unchanged; only the keys become paths.
            failed.put(Paths.get((String) entry.getKey()), entry.getValue());
        }
        // Unmatched entries stay strings, while the other lists become ordered sets of paths, so a
        // repeated path string collapses into one entry.
        BackupEntities backupEntities = new BackupEntities(stringsToPaths(entities.discovered), new ArrayList(entities.unmatched),
                stringsToPaths(entities.examined), stringsToPaths(entities.skipped), collected, pending, processed, failed);
        // started is required, but the other three times stay null when absent; a malformed
        // definition string makes UUID.fromString throw.
        return new BackupState(operation, UUID.fromString(proto.definition), Instant.ofEpochMilli(proto.started), backupEntities,
                fromMillis(proto.metadataCollected), fromMillis(proto.metadataPushed), new ArrayList(proto.failures), fromMillis(proto.completed));
    }


    /**
     * A file becomes a FileRecord with only metadata set, and a directory one with only signature
     * set; any other type, or null, yields null.
     */
    static FileRecord metadataToProto(EntityMetadata metadata) {
        if (metadata instanceof FileEntity) {
            FileEntity file = (FileEntity) metadata;
            Map crates = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) file.crates.entrySet()) {
                UUID crate = (UUID) entry.getValue();
                // Each crate UUID is split into its two 64-bit halves, which metadataFromProto
                // joins back together.
                crates.put(entry.getKey(), new UuidProto(crate.getMostSignificantBits(), crate.getLeastSignificantBits()));
            }
            // A null link is stored as an empty string, and getEpochSecond drops the sub-second
            // part of both times. The checksum keeps BigInteger's two's-complement bytes, so 255
            // becomes 00 FF and reads back as 255.
            FileMetadata proto = new FileMetadata(file.path, file.size, file.link != null ? file.link : "", file.isHidden,
                    file.created.getEpochSecond(), file.updated.getEpochSecond(), file.owner, file.group, file.permissions,
                    ByteString.of(file.checksum.toByteArray()), crates, file.compression, ByteString.EMPTY);
            return new FileRecord(proto, null, ByteString.EMPTY);
        }
        if (metadata instanceof DirectoryEntity) {
            DirectoryEntity directory = (DirectoryEntity) metadata;
            FileSignature proto = new FileSignature(directory.path, directory.link != null ? directory.link : "", directory.isHidden,
                    directory.created.getEpochSecond(), directory.updated.getEpochSecond(), directory.owner, directory.group,
                    directory.permissions, ByteString.EMPTY);
            return new FileRecord(null, proto, ByteString.EMPTY);
        }
        return null;
    }

    /**
     * A null record, or one with neither part set, yields null; when both are set the file
     * metadata wins over the signature.
     */
    static EntityMetadata metadataFromProto(FileRecord record) {
        if (record == null) {
            return null;
        }
        if (record.metadata != null) {
            FileMetadata file = record.metadata;
            Map crates = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) file.crates.entrySet()) {
                UuidProto crate = (UuidProto) entry.getValue();
                crates.put(entry.getKey(), new UUID(crate.mostSignificantBits, crate.leastSignificantBits));
            }
            // An empty link reads back as null, so an empty link and no link are the same after a
            // round trip.
            return new FileEntity(file.path, file.size, file.link.isEmpty() ? null : file.link, file.isHidden,
                    Instant.ofEpochSecond(file.created), Instant.ofEpochSecond(file.updated), file.owner, file.group, file.permissions,
                    new BigInteger(file.checksum.toByteArray()), crates, file.compression);
        }
        if (record.signature != null) {
            FileSignature directory = record.signature;
            return new DirectoryEntity(directory.path, directory.link.isEmpty() ? null : directory.link, directory.isHidden,
                    Instant.ofEpochSecond(directory.created), Instant.ofEpochSecond(directory.updated), directory.owner, directory.group,
                    directory.permissions);
        }
        return null;
    }

    /**
     * A relative path is made absolute against the process's working directory.
     */
    static String pathToString(Object path) {
        return ((Path) path).toAbsolutePath().toString();
    }

    /**
     * Strings keep the collection's iteration order.
     */
    static List pathsToStrings(Collection paths) {
        List result = new ArrayList(paths.size());
        for (Object path : paths) {
            result.add(pathToString(path));
        }
        return result;
    }

    /**
     * A LinkedHashSet drops duplicate paths and keeps the first position of each.
     */
    static Set stringsToPaths(List paths) {
        Set result = new LinkedHashSet();
        for (Object path : paths) {
            result.add(Paths.get((String) path));
        }
        return result;
    }

    /**
     * Null passes through as null, so an absent optional time stays absent; any sub-millisecond
     * part is lost.
     */
    static Long toMillis(Instant instant) {
        return instant != null ? instant.toEpochMilli() : null;
    }

    static Instant fromMillis(Long millis) {
        return millis != null ? Instant.ofEpochMilli(millis) : null;
    }
}
