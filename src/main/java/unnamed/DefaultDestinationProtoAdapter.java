/*
 * Reads and writes DefaultDestinationProto, which has no known fields: every tag on the wire is
 * read as an unknown field and written back unchanged. The encoded size is therefore exactly the
 * length of those kept bytes, and the forward and reverse encodings write the same single block.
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
 * Wire adapter for DefaultDestinationProto (no fields).
 */
public final class DefaultDestinationProtoAdapter extends ProtoAdapter<DefaultDestinationProto> {

    public DefaultDestinationProtoAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, null, syntax, (DefaultDestinationProto) identity);
    }

    @Override
    public int encodedSize(DefaultDestinationProto value) {
        int size = value.unknownFields().size();
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, DefaultDestinationProto value) throws IOException {
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, DefaultDestinationProto value) throws IOException {
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public DefaultDestinationProto decode(ProtoReader reader) throws IOException {
        long token = reader.beginMessage();
        // No case matches a known tag, so each field goes through readUnknownField, which both
        // consumes it and records it for endMessageAndGetUnknownFields.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                default:
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new DefaultDestinationProto(unknownFields);
    }

    /**
     * Redaction is not supported and throws instead of returning a copy.
     */
    @Override
    public DefaultDestinationProto redact(DefaultDestinationProto value) {
        throw new UnsupportedOperationException("DefaultDestinationProto is not redacted");
    }
}
