/*
 * Reads and writes DatasetEntryProto in the protobuf wire format with Wire. The UUID fields are
 * nested UuidProto messages, data is written as one tag-4 record per element, and created is an
 * int64. encodedSize, both encode methods and decode must agree on the tags and on leaving out
 * created when it is 0.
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
 * Wire adapter for DatasetEntryProto (1: id, 2: definition, 3: device, 4: data, 5: metadata, 6: created).
 */
public final class DatasetEntryProtoAdapter extends ProtoAdapter<DatasetEntryProto> {
    /**
     * The repeated view of this adapter writes each list element under its own tag, unpacked, as
     * message fields are.
     */
    private final ProtoAdapter adapter_data = UuidProto.ADAPTER;

    public DatasetEntryProtoAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, null, syntax, (DatasetEntryProto) identity);
    }

    @Override
    public int encodedSize(DatasetEntryProto value) {
        int size = value.unknownFields().size();
        // A null field adds nothing to the size, matching encodeWithTag, which writes no bytes for
        // null.
        size += UuidProto.ADAPTER.encodedSizeWithTag(1, value.id);
        size += UuidProto.ADAPTER.encodedSizeWithTag(2, value.definition);
        size += UuidProto.ADAPTER.encodedSizeWithTag(3, value.device);
        size += adapter_data.asRepeated().encodedSizeWithTag(4, value.data);
        size += UuidProto.ADAPTER.encodedSizeWithTag(5, value.metadata);
        // created is skipped when it is 0, the proto3 default, and decode gives back 0 for the
        // absent tag. For example, created = 0 costs no bytes, and created = 1 costs 2: one tag
        // byte and one value byte.
        if (!(value.created == 0L)) {
            size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.created);
        }
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, DatasetEntryProto value) throws IOException {
        UuidProto.ADAPTER.encodeWithTag(writer, 1, value.id);
        UuidProto.ADAPTER.encodeWithTag(writer, 2, value.definition);
        UuidProto.ADAPTER.encodeWithTag(writer, 3, value.device);
        adapter_data.asRepeated().encodeWithTag(writer, 4, value.data);
        UuidProto.ADAPTER.encodeWithTag(writer, 5, value.metadata);
        if (!(value.created == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.created);
        }
        // Unknown fields are written last, after all known tags.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, DatasetEntryProto value) throws IOException {
        // The reverse writer prepends, so writing the unknown fields first and tag 1 last yields
        // the same byte order as encode with a ProtoWriter.
        writer.writeBytes(value.unknownFields());
        if (!(value.created == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.created);
        }
        UuidProto.ADAPTER.encodeWithTag(writer, 5, value.metadata);
        adapter_data.asRepeated().encodeWithTag(writer, 4, value.data);
        UuidProto.ADAPTER.encodeWithTag(writer, 3, value.device);
        UuidProto.ADAPTER.encodeWithTag(writer, 2, value.definition);
        UuidProto.ADAPTER.encodeWithTag(writer, 1, value.id);
    }

    @Override
    public DatasetEntryProto decode(ProtoReader reader) throws IOException {
        // Each field starts at its default, so a tag missing from the bytes leaves that field
        // null, empty or 0.
        UuidProto id = null;
        UuidProto definition = null;
        UuidProto device = null;
        List data = new ArrayList();
        UuidProto metadata = null;
        long created = 0L;
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    // If a single-UUID tag repeats, the later value replaces the earlier one, so
                    // the last occurrence wins.
                    id = (UuidProto) UuidProto.ADAPTER.decode(reader);
                    break;
                case 2:
                    definition = (UuidProto) UuidProto.ADAPTER.decode(reader);
                    break;
                case 3:
                    device = (UuidProto) UuidProto.ADAPTER.decode(reader);
                    break;
                case 4:
                    // Each tag-4 record appends one element, keeping the order in which the
                    // elements appear in the bytes.
                    data.add(adapter_data.decode(reader));
                    break;
                case 5:
                    metadata = (UuidProto) UuidProto.ADAPTER.decode(reader);
                    break;
                case 6:
                    created = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // Unrecognised tags are skipped here but recorded.
                    // endMessageAndGetUnknownFields returns their bytes, so encode writes them
                    // back.
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new DatasetEntryProto(id, definition, device, data, metadata, created, unknownFields);
    }

    @Override
    public DatasetEntryProto redact(DatasetEntryProto value) {
        // Redaction is not supported, and every call throws.
        throw new UnsupportedOperationException("DatasetEntryProto is not redacted");
    }
}
