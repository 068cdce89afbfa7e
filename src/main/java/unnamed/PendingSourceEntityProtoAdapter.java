/*
 * Encodes and decodes PendingSourceEntityProto in proto3 form. Each count is written as int32 only
 * when it is nonzero, so a 0 takes no bytes and decodes back to the default 0. Unknown fields read
 * during decode are kept and written after the known fields. encodedSize adds the same terms that
 * the writers emit, which keeps the length prefix in step with the bytes written.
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
 * Wire adapter for PendingSourceEntityProto (1: expected_parts, 2: processed_parts).
 */
public final class PendingSourceEntityProtoAdapter extends ProtoAdapter<PendingSourceEntityProto> {

    public PendingSourceEntityProtoAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, null, syntax, (PendingSourceEntityProto) identity);
    }

    @Override
    public int encodedSize(PendingSourceEntityProto value) {
        int size = value.unknownFields().size();
        // With expected 3, processed 0 and no unknown fields, there is one tag byte and one value
        // byte, so the size is 2.
        if (!(value.expectedParts == 0)) {
            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.expectedParts);
        }
        if (!(value.processedParts == 0)) {
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.processedParts);
        }
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, PendingSourceEntityProto value) throws IOException {
        if (!(value.expectedParts == 0)) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.expectedParts);
        }
        if (!(value.processedParts == 0)) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.processedParts);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, PendingSourceEntityProto value) throws IOException {
        // The reverse writer fills its buffer from the end, so fields are written in the opposite
        // order; the bytes come out as in encode(ProtoWriter): field 1, field 2, then the unknown
        // fields.
        writer.writeBytes(value.unknownFields());
        if (!(value.processedParts == 0)) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.processedParts);
        }
        if (!(value.expectedParts == 0)) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.expectedParts);
        }
    }

    @Override
    public PendingSourceEntityProto decode(ProtoReader reader) throws IOException {
        int expectedParts = 0;
        int processedParts = 0;
        long token = reader.beginMessage();
        // Reads tags until -1 marks the end of the message; a repeated tag overwrites the earlier
        // value, and unknown tags are kept instead of dropped.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    // A field that is absent stays at its initial 0, which matches the zero counts
                    // that encode skips.
                    expectedParts = ProtoAdapter.INT32.decode(reader);
                    break;
                case 2:
                    processedParts = ProtoAdapter.INT32.decode(reader);
                    break;
                default:
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new PendingSourceEntityProto(expectedParts, processedParts, unknownFields);
    }

    @Override
    public PendingSourceEntityProto redact(PendingSourceEntityProto value) {
        throw new UnsupportedOperationException("PendingSourceEntityProto is not redacted");
    }
}
