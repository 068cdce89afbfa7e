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
 * Wire adapter for SourceEntityProto (1: path, 2: existing_metadata, 3: current_metadata).
 */
public final class SourceEntityProtoAdapter extends ProtoAdapter<SourceEntityProto> {

    public SourceEntityProtoAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, null, syntax, (SourceEntityProto) identity);
    }

    @Override
    public int encodedSize(SourceEntityProto value) {
        int size = value.unknownFields().size();
        if (!(Objects2.areEqual(value.path, ""))) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.path);
        }
        size += FileRecord.ADAPTER.encodedSizeWithTag(2, value.existingMetadata);
        size += FileRecord.ADAPTER.encodedSizeWithTag(3, value.currentMetadata);
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, SourceEntityProto value) throws IOException {
        if (!(Objects2.areEqual(value.path, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path);
        }
        FileRecord.ADAPTER.encodeWithTag(writer, 2, value.existingMetadata);
        FileRecord.ADAPTER.encodeWithTag(writer, 3, value.currentMetadata);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, SourceEntityProto value) throws IOException {
        writer.writeBytes(value.unknownFields());
        FileRecord.ADAPTER.encodeWithTag(writer, 3, value.currentMetadata);
        FileRecord.ADAPTER.encodeWithTag(writer, 2, value.existingMetadata);
        if (!(Objects2.areEqual(value.path, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path);
        }
    }

    @Override
    public SourceEntityProto decode(ProtoReader reader) throws IOException {
        String path = "";
        FileRecord existingMetadata = null;
        FileRecord currentMetadata = null;
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    path = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    existingMetadata = (FileRecord) FileRecord.ADAPTER.decode(reader);
                    break;
                case 3:
                    currentMetadata = (FileRecord) FileRecord.ADAPTER.decode(reader);
                    break;
                default:
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new SourceEntityProto(path, existingMetadata, currentMetadata, unknownFields);
    }

    @Override
    public SourceEntityProto redact(SourceEntityProto value) {
        throw new UnsupportedOperationException("SourceEntityProto is not redacted");
    }
}
