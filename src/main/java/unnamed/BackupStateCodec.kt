/*
 * Converts the map of operation ids to backup states into the bytes of a BackupStateCollection
 * proto, and converts those bytes back. On the way out, each entry's entity sets and maps are
 * rewritten with absolute path strings as keys and nested protos as values, then encoded with
 * Wire's reverse writer. On the way in, the collection is decoded, each key is parsed as a UUID,
 * and each model is rebuilt by BackupSerializationFormat.toModel. Decoding errors are caught and
 * returned as a Failure rather than thrown.
 */
package unnamed

import com.squareup.wire.ReverseProtoWriter
import java.io.EOFException
import java.nio.file.Path
import java.util.UUID
import okio.Buffer
import okio.ByteString

/**
 * Serialized form of the backup states kept across restarts (operation id to BackupState): a
 * BackupStateCollection proto, with paths as absolute strings and times as epoch milliseconds.
 * (Moved out of the merged ModelCodec.)
 */
object BackupStateCodec : StateFormat {
    override fun serialize(states: Map<*, *>): ByteArray = serializeEntries(states)

    override fun deserialize(bytes: ByteArray): Map<*, *> = createFromBytesFull(bytes).get() as Map<*, *>

    @Throws(EOFException::class)
    fun serializeEntries(state: Any): ByteArray {
        @Suppress("UNCHECKED_CAST")
        val states = state as Map<UUID, BackupState>
        val entries = states.map { (id, backupState) ->
            val key = id.toString()
            val entities = backupState.entities
            val protoEntities = BackupEntitiesProto(
                (entities.discovered as Set<Path>).map { path -> path.toAbsolutePath().toString() }.toList(),
                entities.unmatched,
                (entities.examined as Set<Path>).map { path -> path.toAbsolutePath().toString() }.toList(),
                (entities.skipped as Set<Path>).map { path -> path.toAbsolutePath().toString() }.toList(),
                (entities.collected as Map<Path, FileEntry>).map { (path, entity) ->
                    path.toAbsolutePath().toString() to SourceEntityProto(
                        entity.path.toAbsolutePath().toString(),
                        entity.existingMetadata?.let { BackupSerializationFormat.metadataToProto(it) },
                        BackupSerializationFormat.metadataToProto(entity.currentMetadata),
                        ByteString.EMPTY
                    )
                }.toMap(),
                (entities.pending as Map<Path, Counter>).map { (path, entity) ->
                    path.toAbsolutePath().toString() to PendingSourceEntityProto(entity.index, entity.count, ByteString.EMPTY)
                }.toMap(),
                (entities.processed as Map<Path, FileInfo>).map { (path, entity) ->
                    // The state keeps one metadata per processed file, stored as its current one.
                    val metadata = entity.mode
                    path.toAbsolutePath().toString() to ProcessedSourceEntityProto(
                        entity.index,
                        entity.count,
                        null,
                        metadata?.let { BackupSerializationFormat.metadataToProto(it) },
                        ByteString.EMPTY
                    )
                }.toMap(),
                (entities.failed as Map<Path, Any?>).map { (path, reason) ->
                    path.toAbsolutePath().toString() to reason
                }.toMap(),
                ByteString.EMPTY
            )
            // The operation id is the key; the proto holds the definition.
            key to BackupStateProto(
                backupState.definition.toString(),
                backupState.started.toEpochMilli(),
                protoEntities,
                backupState.metadataCollected?.toEpochMilli(),
                backupState.metadataPushed?.toEpochMilli(),
                backupState.failures,
                backupState.completed?.toEpochMilli(),
                ByteString.EMPTY
            )
        }

        val wrapper = BackupStateCollection(entries.toMap(), ByteString.EMPTY)
        val buffer = Buffer()
        val adapter = BackupStateCollection.ADAPTER
        // ReverseProtoWriter writes fields from last to first, so each nested message's length is
        // known when its prefix is written and no separate sizing pass is needed.
        val writer = ReverseProtoWriter()
        adapter.encode(writer, wrapper)
        writer.writeTo(buffer)
        // Reading buffer.size bytes drains the whole buffer into one array.
        return buffer.readByteArray(buffer.size)
    }

    fun createFromBytesFull(bytes: ByteArray): Try<Any> =
        try {
            // Empty input decodes to an empty collection, so the result is Success with an empty
            // map; malformed bytes throw and are caught below.
            val states = (BackupStateCollection.ADAPTER.decode(bytes) as BackupStateCollection).collection as Map<String, BackupStateProto>
            val models = states.map { (key, value) ->
                val uuid = UUID.fromString(key)
                uuid to BackupSerializationFormat.toModel(uuid, value)
            }.toMap()
            Success(models)
        } catch (e: Throwable) {
            // VM errors, interrupts and linkage errors are rethrown; every other throwable becomes
            // a Failure.
            if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                throw e
            }
            Failure(e)
        }
}
