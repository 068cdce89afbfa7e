/*
 * Sizes, writes and reads the backup entities message with Wire: tags 1 to 4 are repeated strings,
 * and tags 5 to 8 are maps keyed by string whose values go through the entity adapters or plain
 * strings. encodedSize and both encode methods walk the same eight fields with the same tags, so a
 * field added to one must be added to all three. The forward writer emits tags in ascending order
 * with unknown fields last; the reverse writer builds the same bytes from the end. decode gathers
 * each field into fresh containers, keeps unrecognised tags as unknown fields, and redaction is
 * refused.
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
 * Wire adapter for BackupEntitiesProto (1: discovered, 2: unmatched, 3: examined, 4: skipped, 5: collected, 6: pending, 7: processed, 8: failed).
 */
public final class BackupEntitiesProtoAdapter extends ProtoAdapter<BackupEntitiesProto> {
    private final ProtoAdapter adapter_discovered = ProtoAdapter.STRING;
    private final ProtoAdapter adapter_unmatched = ProtoAdapter.STRING;
    private final ProtoAdapter adapter_examined = ProtoAdapter.STRING;
    private final ProtoAdapter adapter_skipped = ProtoAdapter.STRING;
    /**
     * A Wire map adapter writes each map entry as its own length-delimited entry record under the
     * field's tag, with the key as a string and the value through the given adapter.
     */
    private final ProtoAdapter<Map<Object, Object>> adapter_collected = (ProtoAdapter) ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, SourceEntityProto.ADAPTER);
    private final ProtoAdapter<Map<Object, Object>> adapter_pending = (ProtoAdapter) ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, PendingSourceEntityProto.ADAPTER);
    private final ProtoAdapter<Map<Object, Object>> adapter_processed = (ProtoAdapter) ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, ProcessedSourceEntityProto.ADAPTER);
    /**
     * Failed entries map a path string to a reason string.
     */
    private final ProtoAdapter<Map<Object, Object>> adapter_failed = (ProtoAdapter) ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public BackupEntitiesProtoAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        // No type URL is passed; a non-null identity of another type fails this cast with a
        // ClassCastException.
        super(encoding, type, null, syntax, (BackupEntitiesProto) identity);
    }

    @Override
    public int encodedSize(BackupEntitiesProto value) {
        // The size starts from the unknown fields' raw bytes because encode writes them back
        // unchanged; a repeated string adds a tag, a length and the text for each element, e.g.
        // discovered "a" and "bc" add 3 + 4 = 7 bytes.
        int size = value.unknownFields().size();
        // asRepeated writes every string as a separate tag-1 field, since strings are never
        // packed; an empty list adds nothing.
        size += adapter_discovered.asRepeated().encodedSizeWithTag(1, value.discovered);
        size += adapter_unmatched.asRepeated().encodedSizeWithTag(2, value.unmatched);
        size += adapter_examined.asRepeated().encodedSizeWithTag(3, value.examined);
        size += adapter_skipped.asRepeated().encodedSizeWithTag(4, value.skipped);
        // A map adds one tagged entry record per key, so an empty map adds zero bytes.
        size += adapter_collected.encodedSizeWithTag(5, value.collected);
        size += adapter_pending.encodedSizeWithTag(6, value.pending);
        size += adapter_processed.encodedSizeWithTag(7, value.processed);
        size += adapter_failed.encodedSizeWithTag(8, value.failed);
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, BackupEntitiesProto value) throws IOException {
        adapter_discovered.asRepeated().encodeWithTag(writer, 1, value.discovered);
        adapter_unmatched.asRepeated().encodeWithTag(writer, 2, value.unmatched);
        adapter_examined.asRepeated().encodeWithTag(writer, 3, value.examined);
        adapter_skipped.asRepeated().encodeWithTag(writer, 4, value.skipped);
        adapter_collected.encodeWithTag(writer, 5, value.collected);
        adapter_pending.encodeWithTag(writer, 6, value.pending);
        adapter_processed.encodeWithTag(writer, 7, value.processed);
        adapter_failed.encodeWithTag(writer, 8, value.failed);
        // Unknown fields go after all known fields, the same bytes that encodedSize counted.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, BackupEntitiesProto value) throws IOException {
        // ReverseProtoWriter fills its buffer from the end, so writing unknown fields first and
        // tags from 8 down to 1 gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields());
        adapter_failed.encodeWithTag(writer, 8, value.failed);
        adapter_processed.encodeWithTag(writer, 7, value.processed);
        adapter_pending.encodeWithTag(writer, 6, value.pending);
        adapter_collected.encodeWithTag(writer, 5, value.collected);
        adapter_skipped.asRepeated().encodeWithTag(writer, 4, value.skipped);
        adapter_examined.asRepeated().encodeWithTag(writer, 3, value.examined);
        adapter_unmatched.asRepeated().encodeWithTag(writer, 2, value.unmatched);
        adapter_discovered.asRepeated().encodeWithTag(writer, 1, value.discovered);
    }

    @Override
    public BackupEntitiesProto decode(ProtoReader reader) throws IOException {
        // Fresh mutable containers mean a field absent from the input decodes as an empty list or
        // map, never null.
        List discovered = new ArrayList();
        List unmatched = new ArrayList();
        List examined = new ArrayList();
        List skipped = new ArrayList();
        Map collected = new LinkedHashMap();
        Map pending = new LinkedHashMap();
        Map processed = new LinkedHashMap();
        Map failed = new LinkedHashMap();
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields after
        // the loop; the two calls bracket this message.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    // Each occurrence of tag 1 appends one string, so the list keeps wire order.
                    discovered.add(adapter_discovered.decode(reader));
                    break;
                case 2:
                    unmatched.add(adapter_unmatched.decode(reader));
                    break;
                case 3:
                    examined.add(adapter_examined.decode(reader));
                    break;
                case 4:
                    skipped.add(adapter_skipped.decode(reader));
                    break;
                case 5:
                    // Each tag-5 record decodes to a one-entry map; putAll merges them, so a key
                    // seen twice keeps its later value but its first position.
                    collected.putAll(adapter_collected.decode(reader));
                    break;
                case 6:
                    pending.putAll(adapter_pending.decode(reader));
                    break;
                case 7:
                    processed.putAll(adapter_processed.decode(reader));
                    break;
                case 8:
                    failed.putAll(adapter_failed.decode(reader));
                    break;
                default:
                    // The skipped field is kept so that endMessageAndGetUnknownFields returns it
                    // and a later encode writes it back.
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        // The argument order must match the message constructor's field order, with unknown fields
        // last.
        return new BackupEntitiesProto(discovered, unmatched, examined, skipped, collected, pending, processed, failed, unknownFields);
    }

    @Override
    public BackupEntitiesProto redact(BackupEntitiesProto value) {
        // Any call throws, whatever the value.
        throw new UnsupportedOperationException("BackupEntitiesProto is not redacted");
    }
}
