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
 * Proto form of a directory recovery destination: the directory path and whether the original directory structure is kept under it.
 */
public final class DirectoryDestinationProto extends Message {
    public static final DirectoryDestinationProtoAdapter ADAPTER = new DirectoryDestinationProtoAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(DirectoryDestinationProto.class), Syntax.PROTO_3, null);

    public final String path;
    public final boolean keepStructure;

    public DirectoryDestinationProto(String path, boolean keepStructure, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.path = path;
        this.keepStructure = keepStructure;
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for DirectoryDestinationProto");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DirectoryDestinationProto)) {
            return false;
        }
        DirectoryDestinationProto that = (DirectoryDestinationProto) other;
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(path, that.path)
                && Objects.equals(keepStructure, that.keepStructure);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Objects.hashCode(path);
            result = result * 37 + Objects.hashCode(keepStructure);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        parts.add("path=" + path);
        parts.add("keepStructure=" + keepStructure);
        return "Directory{" + String.join(", ", parts) + "}";
    }
}
