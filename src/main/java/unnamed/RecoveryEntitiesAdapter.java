/*
 * Encodes and decodes the RecoveryEntities message in proto3 wire format with Wire. Fields 1 and 5
 * use a repeated string adapter, and fields 2, 3, 4 and 6 use string-keyed map adapters.
 * encodedSize, both encode methods and decode must use the same tag numbers and adapters, or a
 * written message would not read back into the same fields. Unknown fields are kept as raw bytes
 * and written back out.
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
 * Wire adapter for RecoveryEntities (1: examined, 2: collected, 3: pending, 4: processed, 5: metadata_applied, 6: failed); pending and processed hold expected/processed part counts.
 */
public final class RecoveryEntitiesAdapter extends ProtoAdapter<RecoveryEntities> {
    private final ProtoAdapter adapter_examined = ProtoAdapter.STRING;
    /**
     * Wire writes a map field as repeated key/value entries under the field's tag, each entry
     * holding the string key and the value message.
     */
    private final ProtoAdapter<Map<Object, Object>> adapter_collected = (ProtoAdapter) ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, TargetEntityProto.ADAPTER);
    private final ProtoAdapter<Map<Object, Object>> adapter_pending = (ProtoAdapter) ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, PendingSourceEntityProto.ADAPTER);
    /**
     * Pending and processed share one entry message type, so the same value adapter shape serves
     * both tags 3 and 4.
     */
    private final ProtoAdapter<Map<Object, Object>> adapter_processed = (ProtoAdapter) ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, PendingSourceEntityProto.ADAPTER);
    private final ProtoAdapter adapter_metadataApplied = ProtoAdapter.STRING;
    private final ProtoAdapter<Map<Object, Object>> adapter_failed = (ProtoAdapter) ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public RecoveryEntitiesAdapter(KClass type) {
        super(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null);
    }

    @Override
    public int encodedSize(RecoveryEntities value) {
        // Starts from the length of the kept unknown bytes, because encode writes them too. Then
        // each field's tagged, length-prefixed size is added, so the total matches the bytes
        // encode produces.
        int size = value.unknownFields().size();
        size += adapter_examined.asRepeated().encodedSizeWithTag(1, value.examined);
        size += adapter_collected.encodedSizeWithTag(2, value.collected);
        size += adapter_pending.encodedSizeWithTag(3, value.pending);
        size += adapter_processed.encodedSizeWithTag(4, value.processed);
        size += adapter_metadataApplied.asRepeated().encodedSizeWithTag(5, value.metadataApplied);
        size += adapter_failed.encodedSizeWithTag(6, value.failed);
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, RecoveryEntities value) throws IOException {
        // Fields are written in ascending tag order, and the unknown bytes are appended after all
        // known fields.
        adapter_examined.asRepeated().encodeWithTag(writer, 1, value.examined);
        adapter_collected.encodeWithTag(writer, 2, value.collected);
        adapter_pending.encodeWithTag(writer, 3, value.pending);
        adapter_processed.encodeWithTag(writer, 4, value.processed);
        adapter_metadataApplied.asRepeated().encodeWithTag(writer, 5, value.metadataApplied);
        adapter_failed.encodeWithTag(writer, 6, value.failed);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, RecoveryEntities value) throws IOException {
        // The reverse writer fills its buffer from the end, so the steps run backwards: unknown
        // bytes first and tag 1 last. This yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields());
        adapter_failed.encodeWithTag(writer, 6, value.failed);
        adapter_metadataApplied.asRepeated().encodeWithTag(writer, 5, value.metadataApplied);
        adapter_processed.encodeWithTag(writer, 4, value.processed);
        adapter_pending.encodeWithTag(writer, 3, value.pending);
        adapter_collected.encodeWithTag(writer, 2, value.collected);
        adapter_examined.asRepeated().encodeWithTag(writer, 1, value.examined);
    }

    @Override
    public RecoveryEntities decode(ProtoReader reader) throws IOException {
        List examined = new ArrayList();
        Map collected = new LinkedHashMap();
        Map pending = new LinkedHashMap();
        Map processed = new LinkedHashMap();
        List metadataApplied = new ArrayList();
        Map failed = new LinkedHashMap();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of the message. Repeated and map fields arrive as one
        // occurrence per element or entry, so each case appends with add or putAll instead of
        // replacing. If two tag 3 entries share the same path key, the later one wins.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    examined.add(adapter_examined.decode(reader));
                    break;
                case 2:
                    collected.putAll(adapter_collected.decode(reader));
                    break;
                case 3:
                    pending.putAll(adapter_pending.decode(reader));
                    break;
                case 4:
                    processed.putAll(adapter_processed.decode(reader));
                    break;
                case 5:
                    metadataApplied.add(adapter_metadataApplied.decode(reader));
                    break;
                case 6:
                    failed.putAll(adapter_failed.decode(reader));
                    break;
                default:
                    // Tags other than 1 to 6 are consumed here and collected by the reader.
                    // endMessageAndGetUnknownFields then returns them, so they survive a later
                    // re-encode.
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new RecoveryEntities(examined, collected, pending, processed, metadataApplied, failed, unknownFields);
    }

    @Override
    public RecoveryEntities redact(RecoveryEntities value) {
        // Redaction is not supported, so every call throws.
        throw new UnsupportedOperationException("RecoveryEntities is not redacted");
    }
}
