/*
 * Converts BackupStateProto to and from protobuf bytes with Wire. encodedSize must agree byte for
 * byte with both encode methods, which share the same rules. definition and started are skipped at
 * their proto3 defaults, null optional fields write nothing, and failures writes one tag-6 entry
 * per element. decode starts from those same defaults and keeps unknown tags, so a decoded message
 * re-encodes to the same fields.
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
 * Wire adapter for BackupStateProto (1: definition, 2: started, 3: entities, 4: metadata_collected, 5: metadata_pushed, 6: failures, 7: completed).
 */
public final class BackupStateProtoAdapter extends ProtoAdapter<BackupStateProto> {
    /**
     * Plain string adapter for one failure; asRepeated() wraps it into the list adapter used for
     * sizing and encoding tag 6.
     */
    private final ProtoAdapter adapter_failures = ProtoAdapter.STRING;

    public BackupStateProtoAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        // No type URL is given, and the identity argument, null when built by
        // BackupStateProto.ADAPTER, becomes the adapter's identity after the cast.
        super(encoding, type, null, syntax, (BackupStateProto) identity);
    }

    @Override
    public int encodedSize(BackupStateProto value) {
        // Unknown fields count as their raw byte length, since both encoders copy them unchanged.
        int size = value.unknownFields().size();
        if (!(Objects2.areEqual(value.definition, ""))) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.definition);
        }
        if (!(value.started == 0L)) {
            // Example: started = 1000 costs 3 bytes, 1 for the tag key (field 2, varint) and 2 for
            // the varint of 1000.
            size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.started);
        }
        size += BackupEntitiesProto.ADAPTER.encodedSizeWithTag(3, value.entities);
        // Wire's encodedSizeWithTag gives 0 for a null value, so unset optional fields add
        // nothing; an empty failures list likewise adds nothing.
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.metadataCollected);
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.metadataPushed);
        size += adapter_failures.asRepeated().encodedSizeWithTag(6, value.failures);
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.completed);
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, BackupStateProto value) throws IOException {
        if (!(Objects2.areEqual(value.definition, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.definition);
        }
        if (!(value.started == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.started);
        }
        BackupEntitiesProto.ADAPTER.encodeWithTag(writer, 3, value.entities);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.metadataCollected);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.metadataPushed);
        adapter_failures.asRepeated().encodeWithTag(writer, 6, value.failures);
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.completed);
        // Unknown fields go after all known tags.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, BackupStateProto value) throws IOException {
        // ReverseProtoWriter fills its buffer from the end, so here the unknown fields come first
        // and the tags go in reverse order. The finished bytes then read tags 1 to 7 followed by
        // the unknown fields, the same layout as the forward encode.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.completed);
        adapter_failures.asRepeated().encodeWithTag(writer, 6, value.failures);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.metadataPushed);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.metadataCollected);
        BackupEntitiesProto.ADAPTER.encodeWithTag(writer, 3, value.entities);
        if (!(value.started == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.started);
        }
        if (!(Objects2.areEqual(value.definition, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.definition);
        }
    }

    @Override
    public BackupStateProto decode(ProtoReader reader) throws IOException {
        // Proto3 defaults: a field missing from the input stays "" or 0 for the scalars, null for
        // the optionals and an empty list for failures.
        String definition = "";
        long started = 0L;
        BackupEntitiesProto entities = null;
        Long metadataCollected = null;
        Long metadataPushed = null;
        List failures = new ArrayList();
        Long completed = null;
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields below to
        // close this message and collect what readUnknownField kept.
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    definition = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    // When a scalar tag appears more than once, each occurrence overwrites the
                    // variable, so the last value wins.
                    started = ProtoAdapter.INT64.decode(reader);
                    break;
                case 3:
                    entities = (BackupEntitiesProto) BackupEntitiesProto.ADAPTER.decode(reader);
                    break;
                case 4:
                    metadataCollected = (Long) ProtoAdapter.INT64.decode(reader);
                    break;
                case 5:
                    metadataPushed = (Long) ProtoAdapter.INT64.decode(reader);
                    break;
                case 6:
                    // Each tag-6 entry appends one string, so input order and duplicates are kept.
                    failures.add(adapter_failures.decode(reader));
                    break;
                case 7:
                    completed = (Long) ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // Unrecognised tags are retained rather than dropped; they end up in
                    // unknownFields and are written back on re-encoding.
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new BackupStateProto(definition, started, entities, metadataCollected, metadataPushed, failures, completed, unknownFields);
    }

    @Override
    public BackupStateProto redact(BackupStateProto value) {
        // Redaction is not offered; every call throws.
        throw new UnsupportedOperationException("BackupStateProto is not redacted");
    }
}
