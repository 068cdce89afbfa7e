/*
 * Wire proto3 message for a recovery target entity: a path string, a TargetDestination and two
 * FileRecord metadata values, plus unknown fields. Instances are built directly rather than
 * through builders. They are compared field by field, unknown fields included, and hashed once and
 * then cached; TargetEntityProtoAdapter does the wire encoding.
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
 * Proto form of a recovery target entity: path, destination, existing metadata and current metadata (if any).
 */
public final class TargetEntityProto extends Message {
    /**
     * Adapter shared by every instance and handed to the Message constructor.
     */
    public static final TargetEntityProtoAdapter ADAPTER = new TargetEntityProtoAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(TargetEntityProto.class), Syntax.PROTO_3, null);

    public final String path;
    public final TargetDestination destination;
    public final FileRecord existingMetadata;
    public final FileRecord currentMetadata;

    /**
     * Any message field may be null; for a missing path, the adapter's decode supplies the empty
     * string instead.
     */
    public TargetEntityProto(String path, TargetDestination destination, FileRecord existingMetadata, FileRecord currentMetadata, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.path = path;
        this.destination = destination;
        this.existingMetadata = existingMetadata;
        this.currentMetadata = currentMetadata;
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for TargetEntityProto");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TargetEntityProto)) {
            return false;
        }
        TargetEntityProto that = (TargetEntityProto) other;
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(path, that.path)
                && Objects.equals(destination, that.destination)
                && Objects.equals(existingMetadata, that.existingMetadata)
                && Objects.equals(currentMetadata, that.currentMetadata);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not computed. With unknown-field
        // hash h the result is ((((h*37+path)*37+destination)*37+existing)*37+current), and a null
        // field adds 0 through Objects.hashCode.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Objects.hashCode(path);
            result = result * 37 + Objects.hashCode(destination);
            result = result * 37 + Objects.hashCode(existingMetadata);
            result = result * 37 + Objects.hashCode(currentMetadata);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        // The path is always printed, even when empty, and the other fields only when non-null;
        // the label reads TargetEntity, not TargetEntityProto.
        parts.add("path=" + path);
        if (destination != null) {
            parts.add("destination=" + destination);
        }
        if (existingMetadata != null) {
            parts.add("existing_metadata=" + existingMetadata);
        }
        if (currentMetadata != null) {
            parts.add("current_metadata=" + currentMetadata);
        }
        return "TargetEntity{" + String.join(", ", parts) + "}";
    }
}
