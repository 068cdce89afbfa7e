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
 * Proto form of a collected entity: its path, the metadata of the latest backup (if any) and its current metadata.
 */
public final class SourceEntityProto extends Message {
    public static final SourceEntityProtoAdapter ADAPTER = new SourceEntityProtoAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(SourceEntityProto.class), Syntax.PROTO_3, null);

    public final String path;
    public final FileRecord existingMetadata;
    public final FileRecord currentMetadata;

    public SourceEntityProto(String path, FileRecord existingMetadata, FileRecord currentMetadata, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.path = path;
        this.existingMetadata = existingMetadata;
        this.currentMetadata = currentMetadata;
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for SourceEntityProto");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SourceEntityProto)) {
            return false;
        }
        SourceEntityProto that = (SourceEntityProto) other;
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(path, that.path)
                && Objects.equals(existingMetadata, that.existingMetadata)
                && Objects.equals(currentMetadata, that.currentMetadata);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Objects.hashCode(path);
            result = result * 37 + Objects.hashCode(existingMetadata);
            result = result * 37 + Objects.hashCode(currentMetadata);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        parts.add("path=" + path);
        if (existingMetadata != null) {
            parts.add("existing_metadata=" + existingMetadata);
        }
        if (currentMetadata != null) {
            parts.add("current_metadata=" + currentMetadata);
        }
        return "SourceEntity{" + String.join(", ", parts) + "}";
    }
}
