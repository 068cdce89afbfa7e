/*
 * Converts ProcessedSourceEntityProto to and from proto3 bytes. encodedSize and the forward encode
 * handle tags 1 to 4 and then the unknown fields. The reverse encode takes the same steps
 * backwards, so the output order matches. Decode starts every field at its default and overwrites
 * it for each tag it reads. All three must agree on which fields are skipped, or the size computed
 * beforehand would not match the bytes written.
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
 * Wire adapter for ProcessedSourceEntityProto (1: expected_parts, 2: processed_parts, 3: existing_metadata, 4: current_metadata).
 */
public final class ProcessedSourceEntityProtoAdapter extends ProtoAdapter<ProcessedSourceEntityProto> {

    public ProcessedSourceEntityProtoAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, null, syntax, (ProcessedSourceEntityProto) identity);
    }

    @Override
    public int encodedSize(ProcessedSourceEntityProto value) {
        int size = value.unknownFields().size();
        // Proto3 leaves a zero int32 off the wire, and decode restores a missing count as 0, so a
        // zero count and a missing count read back the same.
        if (!(value.expectedParts == 0)) {
            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.expectedParts);
        }
        if (!(value.processedParts == 0)) {
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.processedParts);
        }
        // No null check is needed here, because Wire's encodedSizeWithTag returns 0 for a null
        // value and encodeWithTag writes nothing for one.
        size += FileRecord.ADAPTER.encodedSizeWithTag(3, value.existingMetadata);
        size += FileRecord.ADAPTER.encodedSizeWithTag(4, value.currentMetadata);
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, ProcessedSourceEntityProto value) throws IOException {
        if (!(value.expectedParts == 0)) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.expectedParts);
        }
        if (!(value.processedParts == 0)) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.processedParts);
        }
        FileRecord.ADAPTER.encodeWithTag(writer, 3, value.existingMetadata);
        FileRecord.ADAPTER.encodeWithTag(writer, 4, value.currentMetadata);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, ProcessedSourceEntityProto value) throws IOException {
        // ReverseProtoWriter fills its buffer from the end, so writing the unknown fields first
        // and tag 1 last puts tag 1 first, as in the forward encode.
        writer.writeBytes(value.unknownFields());
        FileRecord.ADAPTER.encodeWithTag(writer, 4, value.currentMetadata);
        FileRecord.ADAPTER.encodeWithTag(writer, 3, value.existingMetadata);
        if (!(value.processedParts == 0)) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.processedParts);
        }
        if (!(value.expectedParts == 0)) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.expectedParts);
        }
    }

    @Override
    public ProcessedSourceEntityProto decode(ProtoReader reader) throws IOException {
        int expectedParts = 0;
        int processedParts = 0;
        FileRecord existingMetadata = null;
        FileRecord currentMetadata = null;
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. A repeated tag overwrites the earlier
        // value, so the last occurrence wins.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    expectedParts = ProtoAdapter.INT32.decode(reader);
                    break;
                case 2:
                    processedParts = ProtoAdapter.INT32.decode(reader);
                    break;
                case 3:
                    existingMetadata = (FileRecord) FileRecord.ADAPTER.decode(reader);
                    break;
                case 4:
                    currentMetadata = (FileRecord) FileRecord.ADAPTER.decode(reader);
                    break;
                default:
                    // Tags other than 1 to 4 are kept and returned by
                    // endMessageAndGetUnknownFields, so re-encoding preserves them.
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new ProcessedSourceEntityProto(expectedParts, processedParts, existingMetadata, currentMetadata, unknownFields);
    }

    @Override
    public ProcessedSourceEntityProto redact(ProcessedSourceEntityProto value) {
        // Any call to redact throws.
        throw new UnsupportedOperationException("ProcessedSourceEntityProto is not redacted");
    }
}
