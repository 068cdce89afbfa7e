/*
 * Converts a BackupStateCollection to and from protobuf through Wire. Decode gathers field 1 into
 * an insertion-ordered map. Both encode paths and encodedSize must agree on one layout: the map
 * entries, then the kept unknown bytes. The map adapter for string keys and BackupStateProto
 * values is created lazily and shared by every method, and redaction is refused.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KClass;
import okio.ByteString;

/**
 * Wire adapter for BackupStateCollection. Adapts a message whose field 1 holds map entries, keeping every other field as raw unknown-field
 * bytes so they survive a decode and re-encode.
 */
public final class ProtoMapAdapter extends ProtoAdapter {
    public final Lazy valueAdapter;

    public ProtoMapAdapter(KClass type) {
        super(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null);
        // Built on the first getValue() and then reused for every decode, encode and size call.
        this.valueAdapter = LazyKt.lazy(() -> ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, BackupStateProto.ADAPTER));
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        reader.getClass();
        Map map = new LinkedHashMap();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 at the end of the message, which ends the loop.
            if (tag == -1) {
                break;
            }
            // Field 1 carries the map entries; everything else is kept as unknown fields.
            if (tag == 1) {
                // Each occurrence of field 1 is decoded and merged. A key seen again replaces the
                // earlier value, while LinkedHashMap keeps the key in its first position.
                map.putAll((Map) ((ProtoAdapter) this.valueAdapter.getValue()).decode(reader));
            } else {
                reader.readUnknownField(tag);
            }
        }
        // This must run after the loop, so that the fields skipped by readUnknownField are
        // gathered for the message opened with this token.
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new BackupStateCollection(map, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        BackupStateCollection it = (BackupStateCollection) value;
        writer.getClass();
        it.getClass();
        ((ProtoAdapter) this.valueAdapter.getValue()).encodeWithTag(writer, 1, it.collection);
        writer.writeBytes(it.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        BackupStateCollection it = (BackupStateCollection) value;
        writer.getClass();
        it.getClass();
        // ReverseProtoWriter fills its output from the end backward, so writing the unknown bytes
        // first places them after the map, which matches the forward encoder.
        writer.writeBytes(it.unknownFields());
        ((ProtoAdapter) this.valueAdapter.getValue()).encodeWithTag(writer, 1, it.collection);
    }

    @Override
    public final int encodedSize(Object value) {
        BackupStateCollection it = (BackupStateCollection) value;
        it.getClass();
        // The unknown bytes are written raw, so their byte count is their encoded size.
        int unknownFieldsEncodedSize = it.unknownFields().size();
        return ((ProtoAdapter) this.valueAdapter.getValue()).encodedSizeWithTag(1, it.collection) + unknownFieldsEncodedSize;
    }

    @Override
    public final Object redact(Object value) {
        throw new UnsupportedOperationException("BackupStateCollection is not redacted");
    }
}
