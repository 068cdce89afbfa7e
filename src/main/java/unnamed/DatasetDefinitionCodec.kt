/*
 * Converts dataset definitions to bytes for a cache and back, with their UUIDs as string keys.
 * Decoding runs in two stages: the Wire bytes are parsed first, and then the proto is turned into
 * a DatasetDefinition. A failure in either stage comes back as a Failure. toBytes fills the same
 * proto fields, so the two directions match.
 */
package unnamed

import java.time.Instant
import java.util.UUID
import okio.ByteString
import stasis.client_android.lib.model.server.datasets.DatasetDefinition
import stasis.client_android.lib.model.server.datasets.RetentionConverters

/**
 * Byte and string codec of dataset definitions (DatasetDefinitionProto), keyed by the
 * definition's UUID, for the local definitions cache (DiskCacheFactory.create). (Moved out of
 * the merged ModelCodec, tag 8.)
 */
object DatasetDefinitionCodec : IdCodec<Any> {
    /**
     * The key is the UUID's standard hyphenated form, which parseUuid reads back.
     */
    override fun encodeToString(value: Any): String = (value as UUID).toString()

    override fun createFromBytes(bytes: ByteArray): Try<Any> {
        val data = ByteString.of(*bytes)
        val decoded: Try<Any> = try {
            Success(DatasetDefinitionProto.ADAPTER.decode(data) as DatasetDefinitionProto)
        } catch (e: Throwable) {
            // Fatal JVM errors and interruption propagate; every other failure becomes a
            // Failure.
            if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                throw e
            }
            Failure(e)
        }
        // A parse failure is passed on with its original error. Only a successful parse goes on to
        // the field conversion.
        return when (decoded) {
            is Failure -> Failure(decoded.error)
            is Success -> try {
                val proto = decoded.value as DatasetDefinitionProto
                // A missing required field fails the whole decode. All such fields report
                // the same UUID message.
                val protoId = proto.id ?: throw IllegalArgumentException("Expected UUID but none was found")
                // The UUID is rebuilt from its two 64-bit halves, and toBytes splits it the same
                // way.
                val id = UUID(protoId.mostSignificantBits, protoId.leastSignificantBits)
                val encryptionSecret = proto.info
                val protoIndexFile = proto.device
                    ?: throw IllegalArgumentException("Expected UUID but none was found")
                val indexFile = UUID(protoIndexFile.mostSignificantBits, protoIndexFile.leastSignificantBits)
                // Timestamps are stored as epoch milliseconds. A created time of 1.5 ms is written
                // as 1 and read back as 1 ms, so any precision finer than a millisecond is lost.
                Success(
                    DatasetDefinition(
                        id,
                        encryptionSecret,
                        indexFile,
                        proto.redundantCopies,
                        RetentionConverters.fromProto(proto.existingVersions),
                        RetentionConverters.fromProto(proto.removedVersions),
                        Instant.ofEpochMilli(proto.created),
                        Instant.ofEpochMilli(proto.updated)
                    )
                )
            } catch (e: Throwable) {
                if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                    throw e
                }
                Failure(e)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Writes the same fields that createFromBytes reads, so a definition round-trips.
    override fun toBytes(value: Any): ByteArray {
        // Any value that is not a DatasetDefinition fails here with a ClassCastException.
        val definition = value as DatasetDefinition
        val id = definition.id
        val indexFile = definition.device
        return DatasetDefinitionProto(
            UuidProto(id.mostSignificantBits, id.leastSignificantBits),
            definition.info,
            UuidProto(indexFile.mostSignificantBits, indexFile.leastSignificantBits),
            definition.redundantCopies,
            RetentionConverters.toProto(definition.existingVersions),
            RetentionConverters.toProto(definition.removedVersions),
            definition.created.toEpochMilli(),
            definition.updated.toEpochMilli(),
            ByteString.EMPTY
        )
            .encodeByteString()
            .toByteArray()
    }

    /**
     * A malformed string makes UUID.fromString throw. That error is caught into a Failure before
     * get() is called on the result.
     */
    override fun parseUuid(str: String): UUID {
        val parsed: Try<Any> = try {
            Success(UUID.fromString(str))
        } catch (e: Throwable) {
            if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                throw e
            }
            Failure(e)
        }
        return parsed.get() as UUID
    }
}
