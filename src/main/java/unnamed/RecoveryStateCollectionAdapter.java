/*
 * Wire adapter for the single map field (tag 1) of RecoveryStateCollection, which
 * RecoveryStateFormat reaches through RecoveryStateCollection.ADAPTER. Each map entry is written
 * as a string key and a RecoveryStateProto value. Unknown fields are kept on decode and written
 * back on encode.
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
 * Wire adapter for RecoveryStateCollection (1: collection).
 */
public final class RecoveryStateCollectionAdapter extends ProtoAdapter<RecoveryStateCollection> {
    private final ProtoAdapter<Map<Object, Object>> adapter_collection = (ProtoAdapter) ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, RecoveryStateProto.ADAPTER);

    public RecoveryStateCollectionAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        // identity is cast to RecoveryStateCollection, and RecoveryStateCollection constructs this
        // adapter with null there.
        super(encoding, type, null, syntax, (RecoveryStateCollection) identity);
    }

    @Override
    public int encodedSize(RecoveryStateCollection value) {
        // Includes the kept unknown bytes, because both encode methods write them.
        int size = value.unknownFields().size();
        size += adapter_collection.encodedSizeWithTag(1, value.collection);
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, RecoveryStateCollection value) throws IOException {
        adapter_collection.encodeWithTag(writer, 1, value.collection);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, RecoveryStateCollection value) throws IOException {
        // The reverse writer builds from the end, so the unknown bytes go first here in order to
        // land after the map field in the output.
        writer.writeBytes(value.unknownFields());
        adapter_collection.encodeWithTag(writer, 1, value.collection);
    }

    @Override
    public RecoveryStateCollection decode(ProtoReader reader) throws IOException {
        Map collection = new LinkedHashMap();
        long token = reader.beginMessage();
        // Each map entry arrives as its own tag 1 field, so entries are merged with putAll. An
        // operation id seen twice keeps its last value, and LinkedHashMap keeps the order the
        // entries were read in.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    collection.putAll(adapter_collection.decode(reader));
                    break;
                default:
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new RecoveryStateCollection(collection, unknownFields);
    }

    @Override
    public RecoveryStateCollection redact(RecoveryStateCollection value) {
        // Redaction is not supported, so every call throws.
        throw new UnsupportedOperationException("RecoveryStateCollection is not redacted");
    }
}
