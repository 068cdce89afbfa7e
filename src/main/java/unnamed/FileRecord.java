/*
 * Wire proto3 message carrying an entity's metadata as either a file part or a directory part.
 * Every instance is handed the shared ADAPTER, and instances come only from the constructor
 * because newBuilder throws. Equality covers the unknown fields as well as both parts, and the
 * hash is computed once and cached in the hashCode field inherited from Message.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Proto form of an entity's metadata: at most one of file (FileMetadata) and directory (FileSignature) is set.
 */
public final class FileRecord extends Message {
    /**
     * Static and shared, so it is built before any instance and is the adapter every FileRecord
     * passes to the Message constructor.
     */
    public static final DataMessageAdapter ADAPTER = new DataMessageAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(FileRecord.class), Syntax.PROTO_3, null);

    public final FileMetadata metadata;
    public final FileSignature signature;

    /**
     * The unknown fields go to the Message base and take part in equals and hashCode.
     */
    public FileRecord(FileMetadata metadata, FileSignature signature, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.metadata = metadata;
        this.signature = signature;
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for FileRecord");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FileRecord)) {
            return false;
        }
        FileRecord that = (FileRecord) other;
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(metadata, that.metadata)
                && Objects.equals(signature, that.signature);
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed; a hash that really is zero is simply recomputed
        // on each call, with the same result.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next part's hash, and a missing part counts
            // as 0.
            result = result * 37 + Objects.hashCode(metadata);
            result = result * 37 + Objects.hashCode(signature);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only the parts that are set are listed, so a record with neither part prints
        // "EntityMetadata{}" and one with just a file prints "EntityMetadata{file=...}".
        List<String> parts = new ArrayList<>();
        if (metadata != null) {
            parts.add("file=" + metadata);
        }
        if (signature != null) {
            parts.add("directory=" + signature);
        }
        return "EntityMetadata{" + String.join(", ", parts) + "}";
    }
}
