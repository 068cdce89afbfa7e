/*
 * Wire ProtoAdapter that turns a TargetDestination into protobuf bytes and back, with the default
 * target under tag 1, the directory under tag 2 and unknown fields kept as raw bytes. encodedSize
 * has to match what both encode methods write, and decode rebuilds the object from whatever tags
 * arrive. Redaction is refused.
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
 * Wire adapter for TargetDestination (oneof 1: default, 2: directory).
 */
public final class TargetDestinationAdapter extends ProtoAdapter<TargetDestination> {

    public TargetDestinationAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        // No type URL is passed, and identity is cast to TargetDestination, so it must be null or
        // such an instance.
        super(encoding, type, null, syntax, (TargetDestination) identity);
    }

    @Override
    public int encodedSize(TargetDestination value) {
        int size = value.unknownFields().size();
        // Wire's encodedSizeWithTag counts 0 for a null field, and encodeWithTag writes nothing
        // for one, so an unset side adds no bytes.
        size += DefaultDestinationProto.ADAPTER.encodedSizeWithTag(1, value.defaultTarget);
        size += DirectoryDestinationProto.ADAPTER.encodedSizeWithTag(2, value.directory);
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, TargetDestination value) throws IOException {
        DefaultDestinationProto.ADAPTER.encodeWithTag(writer, 1, value.defaultTarget);
        DirectoryDestinationProto.ADAPTER.encodeWithTag(writer, 2, value.directory);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, TargetDestination value) throws IOException {
        // A ReverseProtoWriter fills its buffer from the end, so the fields go in opposite to the
        // forward encode to give the same bytes: tag 1, then tag 2, then the unknown fields.
        writer.writeBytes(value.unknownFields());
        DirectoryDestinationProto.ADAPTER.encodeWithTag(writer, 2, value.directory);
        DefaultDestinationProto.ADAPTER.encodeWithTag(writer, 1, value.defaultTarget);
    }

    @Override
    public TargetDestination decode(ProtoReader reader) throws IOException {
        DefaultDestinationProto defaultTarget = null;
        DirectoryDestinationProto directory = null;
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. When a tag appears twice, its last value
        // is kept, and any tag other than 1 or 2 is saved by readUnknownField and handed back by
        // endMessageAndGetUnknownFields.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    defaultTarget = (DefaultDestinationProto) DefaultDestinationProto.ADAPTER.decode(reader);
                    break;
                case 2:
                    directory = (DirectoryDestinationProto) DirectoryDestinationProto.ADAPTER.decode(reader);
                    break;
                default:
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new TargetDestination(defaultTarget, directory, unknownFields);
    }

    @Override
    public TargetDestination redact(TargetDestination value) {
        throw new UnsupportedOperationException("TargetDestination is not redacted");
    }
}
