/*
 * An immutable Wire message holding one dataset entry as six fields, plus any unknown fields read
 * with it. DatasetEntryProtoAdapter reads and writes its bytes, and DatasetEntryCodec maps it to
 * and from DatasetEntry. A UuidProto field is null when its tag was missing, and created is 0 when
 * its tag was missing.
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
 * Proto form of a dataset entry: id, definition, device, data crates, metadata crate and creation time (epoch millis).
 */
public final class DatasetEntryProto extends Message {
    /**
     * The adapter is created at class load and passed to every instance's super constructor, so
     * Message methods such as encodeByteString use it.
     */
    public static final DatasetEntryProtoAdapter ADAPTER = new DatasetEntryProtoAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(DatasetEntryProto.class), Syntax.PROTO_3, null);

    public final UuidProto id;
    public final UuidProto definition;
    public final UuidProto device;
    public final List data;
    public final UuidProto metadata;
    public final long created;

    public DatasetEntryProto(UuidProto id, UuidProto definition, UuidProto device, List data, UuidProto metadata, long created, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.definition = definition;
        this.device = device;
        this.data = Internal.immutableCopyOf("data", data);
        this.metadata = metadata;
        this.created = created;
    }

    @Override
    public Message.Builder newBuilder() {
        // Instances are built only through the constructor, as the adapter and the codec do.
        throw new UnsupportedOperationException("Builders are not used for DatasetEntryProto");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DatasetEntryProto)) {
            return false;
        }
        DatasetEntryProto that = (DatasetEntryProto) other;
        // Unknown fields are compared too, so two protos with the same six fields but different
        // extra tags are unequal.
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(id, that.id)
                && Objects.equals(definition, that.definition)
                && Objects.equals(device, that.device)
                && Objects.equals(data, that.data)
                && Objects.equals(metadata, that.metadata)
                && Objects.equals(created, that.created);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the Message field, and 0 marks it as not yet computed. A hash that
        // really works out to 0 is therefore recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Objects.hashCode(id);
            result = result * 37 + Objects.hashCode(definition);
            result = result * 37 + Objects.hashCode(device);
            result = result * 37 + Objects.hashCode(data);
            result = result * 37 + Objects.hashCode(metadata);
            // created is boxed to Long, whose hash folds its two 32-bit halves together, so
            // created = 0 adds 0.
            result = result * 37 + Objects.hashCode(created);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Null fields and an empty data list are left out, but created always appears. For
        // example, a proto with only created = 5 prints DatasetEntry{created=5}.
        List<String> parts = new ArrayList<>();
        if (id != null) {
            parts.add("id=" + id);
        }
        if (definition != null) {
            parts.add("definition=" + definition);
        }
        if (device != null) {
            parts.add("device=" + device);
        }
        if (!data.isEmpty()) {
            parts.add("data=" + data);
        }
        if (metadata != null) {
            parts.add("metadata=" + metadata);
        }
        parts.add("created=" + created);
        return "DatasetEntry{" + String.join(", ", parts) + "}";
    }
}
