/*
 * Turns dataset entries into bytes and back through DatasetEntryProto, and their UUID keys into
 * strings and back. toBytes copies each UUID of the entry into a UuidProto by its two 64-bit
 * halves and writes the creation time as epoch milliseconds. createFromBytes decodes the proto,
 * then rebuilds the entry, and returns a Failure instead of throwing when the bytes are bad or a
 * UUID is missing. encodeToString and parseUuid are inverses over the canonical UUID string.
 */
package unnamed

import java.time.Instant
import java.util.UUID
import okio.ByteString
import stasis.client_android.lib.model.server.datasets.DatasetEntry

/**
 * Byte and string codec of dataset entries (DatasetEntryProto), keyed by the entry's UUID, for
 * the local entries cache (DiskCacheFactory.create). (Moved out of the merged ModelCodec, every
 * tag but 8.)
 */
object DatasetEntryCodec : IdCodec<Any> {
    override fun encodeToString(value: Any): String = (value as UUID).toString()

    override fun createFromBytes(bytes: ByteArray): Try<Any> {
        val data = ByteString.of(*bytes)
        // Decoding is kept apart from the field checks below, so a parse error and a missing field
        // each become their own Failure.
        val decoded: Try<Any> = try {
            Success(DatasetEntryProto.ADAPTER.decode(data) as DatasetEntryProto)
        } catch (e: Throwable) {
            // Fatal JVM errors, interrupts and linkage errors are rethrown instead of being
            // captured, here and in the other catch blocks of this object.
            if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                throw e
            }
            Failure(e)
        }
        return when (decoded) {
            is Failure -> Failure(decoded.error)
            is Success -> try {
                val proto = decoded.value as DatasetEntryProto
                // Four UUID fields are required (id, definition, device and metadata), and each
                // absent one fails the entry with the same IllegalArgumentException message.
                val protoId = proto.id ?: throw IllegalArgumentException("Expected UUID but none was found")
                val id = UUID(protoId.mostSignificantBits, protoId.leastSignificantBits)
                val protoHash = proto.definition ?: throw IllegalArgumentException("Expected UUID but none was found")
                val hash = UUID(protoHash.mostSignificantBits, protoHash.leastSignificantBits)
                val protoMetadata = proto.device
                    ?: throw IllegalArgumentException("Expected UUID but none was found")
                val metadata = UUID(protoMetadata.mostSignificantBits, protoMetadata.leastSignificantBits)
                // A single null part fails the entry. Duplicate parts collapse in the set,
                // keeping first-seen order.
                val parts = (proto.data as List<UuidProto?>).map { part ->
                    if (part == null) {
                        throw IllegalArgumentException("Expected UUID but none was found")
                    }
                    UUID(part.mostSignificantBits, part.leastSignificantBits)
                }.toSet()
                val protoSecret = proto.metadata
                    ?: throw IllegalArgumentException("Expected UUID but none was found")
                val secret = UUID(protoSecret.mostSignificantBits, protoSecret.leastSignificantBits)
                // A missing created tag decodes as 0, so such an entry gets Instant.EPOCH as its
                // creation time.
                Success(
                    DatasetEntry(
                        id,
                        hash,
                        metadata,
                        parts,
                        secret,
                        Instant.ofEpochMilli(proto.created)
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

    /**
     * The mapping mirrors createFromBytes field by field. toEpochMilli drops anything below a
     * millisecond, so an instant 1.5 ms after the epoch comes back as 1 ms.
     */
    override fun toBytes(value: Any): ByteArray {
        val entry = value as DatasetEntry
        val id = UuidProto(entry.id.mostSignificantBits, entry.id.leastSignificantBits)
        val hash = UuidProto(entry.definition.mostSignificantBits, entry.definition.leastSignificantBits)
        val metadata = UuidProto(entry.device.mostSignificantBits, entry.device.leastSignificantBits)
        // The set of parts is written as a list in its iteration order.
        val parts = entry.data.map { uuid ->
            UuidProto(uuid.mostSignificantBits, uuid.leastSignificantBits)
        }.toList()
        val secret = UuidProto(entry.metadata.mostSignificantBits, entry.metadata.leastSignificantBits)
        // The unknown fields are empty, so the bytes hold only tags 1 to 6, and tag 6 only when
        // created is not 0.
        return DatasetEntryProto(
            id,
            hash,
            metadata,
            parts,
            secret,
            entry.created.toEpochMilli(),
            ByteString.EMPTY
        )
            .encodeByteString()
            .toByteArray()
    }

    /**
     * A malformed string makes parsed a Failure. get() unwraps the result, so callers are given a
     * UUID rather than a Try.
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
