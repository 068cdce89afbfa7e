package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Message codec with entries in field 1 and latest in field 2. Unknown fields are kept so they
 * survive a round trip.
 */
public final class MapEntryAdapter extends ArraySerializerBase {
    public final LazyValue2 mapCodec;

    public MapEntryAdapter(final TypeToken typeUrl) {
        super(WireType.LENGTH_DELIMITED, typeUrl, Syntax.PROTO_3, null);
        this.mapCodec = new LazyValue2(new ValueCodec(8));
    }

    @Override
    public final Object decode(final ProtoStream protoStream) {
        final ProtoInput delegate = (ProtoInput) protoStream.input;
        final Map entries = new LinkedHashMap();
        final long token = protoStream.beginMessage();
        // latest stays null when field 2 is absent. If field 2 repeats, the last value wins.
        Object k = null;
        while (true) {
            final int f = delegate.nextTag();
            if (f == -1) {
                break;
            }
            if (f != 1) {
                if (f != 2) {
                    protoStream.readUnknownField(f);
                    continue;
                }
                k = delegate.readString();
            } else {
                // A repeated field 1 is merged into the map, so a later key overwrites an earlier
                // one.
                entries.putAll((Map) ((ArraySerializerBase) mapCodec.getValue()).decode(protoStream));
            }
        }
        final ByteString i = protoStream.endMessageAndGetUnknownFields(token);
        return new DatasetEntriesForDefinition(entries, (String) k, i);
    }

    @Override
    public final void encode(final ProtoStream protoStream, final Object o) {
        final DatasetEntriesForDefinition datasetEntriesForDefinition = (DatasetEntriesForDefinition) o;
        ((ArraySerializerBase) mapCodec.getValue()).encodeWithTag(protoStream, 1, datasetEntriesForDefinition.entries);
        ArraySerializerBase.STRING.encodeWithTag(protoStream, 2, datasetEntriesForDefinition.latest);
        protoStream.writeBytes(datasetEntriesForDefinition.unknownFields());
    }

    /**
     * Writes the fields in reverse order (unknown fields, then 2, then 1), so the bytes end up in
     * the same order encode produces.
     */
    @Override
    public final void encodeReversed(final ProtoOutput protoOutput, final Object o) {
        final DatasetEntriesForDefinition datasetEntriesForDefinition = (DatasetEntriesForDefinition) o;
        protoOutput.writeBytes(datasetEntriesForDefinition.unknownFields());
        ArraySerializerBase.STRING.encodeWithTagReversed(protoOutput, 2, datasetEntriesForDefinition.latest);
        ((ArraySerializerBase) mapCodec.getValue()).encodeWithTagReversed(protoOutput, 1, datasetEntriesForDefinition.entries);
    }

    /**
     * The sum must equal the bytes encode writes: the unknown fields plus each tagged field.
     */
    @Override
    public final int encodedSize(final Object o) {
        final DatasetEntriesForDefinition datasetEntriesForDefinition = (DatasetEntriesForDefinition) o;
        return datasetEntriesForDefinition.unknownFields().c() + ((ArraySerializerBase) mapCodec.getValue()).encodedSizeWithTag(1, datasetEntriesForDefinition.entries) + ArraySerializerBase.STRING.encodedSizeWithTag(2, datasetEntriesForDefinition.latest);
    }
}
