/*
 * Wire ProtoAdapter for TargetEntityProto: tag 1 is the path, 2 the destination, 3 the existing
 * metadata and 4 the current metadata, with unknown fields kept as raw bytes. encodedSize and both
 * encode methods apply the same skip rule to the path, so the size matches the bytes written.
 * decode starts from proto3 defaults and fills in whatever tags arrive. Redaction is refused.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.reflect.KClass;
import okio.ByteString;

/**
 * Wire adapter for TargetEntityProto (1: path, 2: destination, 3: existing_metadata, 4: current_metadata).
 */
public final class TargetEntityProtoAdapter extends ProtoAdapter<TargetEntityProto> {

    public TargetEntityProtoAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        // No type URL is passed, and identity is cast to TargetEntityProto, so only null or such
        // an instance is accepted.
        super(encoding, type, null, syntax, (TargetEntityProto) identity);
    }

    @Override
    public int encodedSize(TargetEntityProto value) {
        int size = value.unknownFields().size();
        // Proto3 leaves a string at its default off the wire, so a path equal to the empty string
        // adds neither a tag nor a length.
        if (!(Objects2.areEqual(value.path, ""))) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.path);
        }
        // encodedSizeWithTag counts 0 for null, so absent destination or metadata adds nothing.
        size += TargetDestination.DESCRIPTOR.encodedSizeWithTag(2, value.destination);
        size += FileRecord.ADAPTER.encodedSizeWithTag(3, value.existingMetadata);
        size += FileRecord.ADAPTER.encodedSizeWithTag(4, value.currentMetadata);
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, TargetEntityProto value) throws IOException {
        if (!(Objects2.areEqual(value.path, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path);
        }
        TargetDestination.DESCRIPTOR.encodeWithTag(writer, 2, value.destination);
        FileRecord.ADAPTER.encodeWithTag(writer, 3, value.existingMetadata);
        FileRecord.ADAPTER.encodeWithTag(writer, 4, value.currentMetadata);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, TargetEntityProto value) throws IOException {
        // The reverse writer prepends, so the fields go in from last to first, giving the same
        // layout as the forward encode: path, destination, existing, current, then unknown fields.
        writer.writeBytes(value.unknownFields());
        FileRecord.ADAPTER.encodeWithTag(writer, 4, value.currentMetadata);
        FileRecord.ADAPTER.encodeWithTag(writer, 3, value.existingMetadata);
        TargetDestination.DESCRIPTOR.encodeWithTag(writer, 2, value.destination);
        if (!(Objects2.areEqual(value.path, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path);
        }
    }

    @Override
    public TargetEntityProto decode(ProtoReader reader) throws IOException {
        // Starting path at the empty string means a message without tag 1 decodes back to the
        // value that encode skipped; the other fields stay null when absent.
        String path = "";
        TargetDestination destination = null;
        FileRecord existingMetadata = null;
        FileRecord currentMetadata = null;
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    path = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    destination = (TargetDestination) TargetDestination.DESCRIPTOR.decode(reader);
                    break;
                case 3:
                    existingMetadata = (FileRecord) FileRecord.ADAPTER.decode(reader);
                    break;
                case 4:
                    currentMetadata = (FileRecord) FileRecord.ADAPTER.decode(reader);
                    break;
                // Unknown tags are copied into the buffer that endMessageAndGetUnknownFields
                // returns, so they survive a decode followed by a re-encode.
                default:
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new TargetEntityProto(path, destination, existingMetadata, currentMetadata, unknownFields);
    }

    @Override
    public TargetEntityProto redact(TargetEntityProto value) {
        throw new UnsupportedOperationException("TargetEntityProto is not redacted");
    }
}
