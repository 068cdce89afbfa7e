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
 * Wire adapter for DirectoryDestinationProto (1: path, 2: keep_structure).
 */
public final class DirectoryDestinationProtoAdapter extends ProtoAdapter<DirectoryDestinationProto> {

    public DirectoryDestinationProtoAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, null, syntax, (DirectoryDestinationProto) identity);
    }

    @Override
    public int encodedSize(DirectoryDestinationProto value) {
        int size = value.unknownFields().size();
        if (!(Objects2.areEqual(value.path, ""))) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.path);
        }
        if (!(!value.keepStructure)) {
            size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.keepStructure);
        }
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, DirectoryDestinationProto value) throws IOException {
        if (!(Objects2.areEqual(value.path, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path);
        }
        if (!(!value.keepStructure)) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.keepStructure);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, DirectoryDestinationProto value) throws IOException {
        writer.writeBytes(value.unknownFields());
        if (!(!value.keepStructure)) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.keepStructure);
        }
        if (!(Objects2.areEqual(value.path, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path);
        }
    }

    @Override
    public DirectoryDestinationProto decode(ProtoReader reader) throws IOException {
        String path = "";
        boolean keepStructure = false;
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    path = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    keepStructure = ProtoAdapter.BOOL.decode(reader);
                    break;
                default:
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new DirectoryDestinationProto(path, keepStructure, unknownFields);
    }

    @Override
    public DirectoryDestinationProto redact(DirectoryDestinationProto value) {
        throw new UnsupportedOperationException("DirectoryDestinationProto is not redacted");
    }
}
