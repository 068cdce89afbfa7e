package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adapts a message whose field 1 holds map entries, keeping every other field as raw unknown-field
 * bytes so they survive a decode and re-encode.
 */
public final class ProtoMapAdapter extends ArraySerializerBase {
    public final LazyValue valueAdapter;

    public ProtoMapAdapter(TypeToken type) {
        super(FieldEncoding.LENGTH_DELIMITED, type, ProtoSyntax.PROTO_3, null);
        // The nested entry adapter is fetched through valueAdapter.getValue() on every call, never
        // held directly.
        ValueSupplier factory = new ValueSupplier(13);
        this.valueAdapter = new LazyValue(factory);
    }

    @Override
    public final Object decode(ProtoStream reader) {
        reader.getClass();
        Map map = new LinkedHashMap();
        long token = reader.beginMessage();
        while (true) {
            int tag = ((TagSource) reader.source).nextTag();
            if (tag == -1) {
                break;
            }
            // Field 1 carries the map entries; everything else is kept as unknown fields.
            if (tag == 1) {
                // Each occurrence of field 1 is merged in, so a repeated key keeps its first
                // position in the LinkedHashMap but takes the later value.
                map.putAll((Map) ((ArraySerializerBase) this.valueAdapter.getValue()).decode(reader));
            } else {
                reader.skipField(tag);
            }
        }
        // Must follow the tag loop, since it returns the bytes of every field skipped above.
        ByteString unknownFields = reader.endMessage(token);
        return new MapMessage(map, unknownFields);
    }

    @Override
    public final void encode(ProtoStream writer, Object value) {
        MapMessage it = (MapMessage) value;
        writer.getClass();
        it.getClass();
        ((ArraySerializerBase) this.valueAdapter.getValue()).encodeWithTag(writer, 1, it.entries);
        writer.writeBytes(it.unknownFields());
    }

    @Override
    public final void writeTo(ReverseWriter writer, Object value) {
        MapMessage it = (MapMessage) value;
        writer.getClass();
        it.getClass();
        // Writes in the opposite order to encode; keep the two methods in step.
        writer.writeBytes(it.unknownFields());
        ((ArraySerializerBase) this.valueAdapter.getValue()).writeWithTag(writer, 1, it.entries);
    }

    @Override
    public final int encodedSize(Object value) {
        MapMessage it = (MapMessage) value;
        it.getClass();
        int unknownFieldsEncodedSize = it.unknownFields().size();
        // Tagged entry size plus the raw unknown bytes, e.g. 10 + 3 = 13.
        return ((ArraySerializerBase) this.valueAdapter.getValue()).encodedSizeWithTag(1, it.entries) + unknownFieldsEncodedSize;
    }
}
