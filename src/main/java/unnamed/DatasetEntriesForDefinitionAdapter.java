/*
 * Wire protobuf adapter for DatasetEntriesForDefinition messages: decode reads field 1 as
 * string-keyed DatasetEntryProto map entries and field 2 as the latest string, and both encode
 * paths and encodedSize handle the same two fields plus preserved unknown fields. The forward and
 * reverse writers emit the fields in mirrored orders so the output bytes agree.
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

public final class DatasetEntriesForDefinitionAdapter extends ProtoAdapter {
    /**
     * Map adapter from string keys to DatasetEntryProto values, built lazily on the first getValue
     * call and then reused by decode, both encode paths and encodedSize.
     */
    public final Lazy mapCodec;

    public DatasetEntriesForDefinitionAdapter(final KClass typeUrl) {
        super(FieldEncoding.LENGTH_DELIMITED, typeUrl, null, Syntax.PROTO_3, null);
        this.mapCodec = LazyKt.lazy(() -> ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, DatasetEntryProto.ADAPTER));
    }

    @Override
    public final Object decode(final ProtoReader protoStream) throws IOException {
        final ProtoReader delegate = protoStream;
        final Map entries = new LinkedHashMap();
        final long token = protoStream.beginMessage();
        Object k = null;
        // Each tag-1 occurrence decodes through the map adapter and is merged with putAll, so
        // entries spread over repeated fields accumulate and a repeated key keeps its last value;
        // a repeated tag 2 likewise overwrites k.
        while (true) {
            final int f = delegate.nextTag();
            if (f == -1) {
                break;
            }
            if (f != 1) {
                if (f != 2) {
                    // Unrecognized tags are read here and returned by
                    // endMessageAndGetUnknownFields, so re-encoding keeps them.
                    protoStream.readUnknownField(f);
                    continue;
                }
                k = delegate.readString();
            } else {
                entries.putAll((Map) ((ProtoAdapter) mapCodec.getValue()).decode(protoStream));
            }
        }
        final ByteString i = protoStream.endMessageAndGetUnknownFields(token);
        // When no tag 2 arrives, latest is null, and when no tag 1 arrives, entries is empty.
        return new DatasetEntriesForDefinition(entries, (String) k, i);
    }

    @Override
    public final void encode(final ProtoWriter protoStream, final Object o) throws IOException {
        final DatasetEntriesForDefinition datasetEntriesForDefinition = (DatasetEntriesForDefinition) o;
        ((ProtoAdapter) mapCodec.getValue()).encodeWithTag(protoStream, 1, datasetEntriesForDefinition.entries);
        ProtoAdapter.STRING.encodeWithTag(protoStream, 2, datasetEntriesForDefinition.latest);
        protoStream.writeBytes(datasetEntriesForDefinition.unknownFields());
    }

    @Override
    public final void encode(final ReverseProtoWriter protoOutput, final Object o) throws IOException {
        final DatasetEntriesForDefinition datasetEntriesForDefinition = (DatasetEntriesForDefinition) o;
        // ReverseProtoWriter fills its buffer from the end, so writing unknown fields, then tag 2,
        // then tag 1 yields the same byte order as the forward encode.
        protoOutput.writeBytes(datasetEntriesForDefinition.unknownFields());
        ProtoAdapter.STRING.encodeWithTag(protoOutput, 2, datasetEntriesForDefinition.latest);
        ((ProtoAdapter) mapCodec.getValue()).encodeWithTag(protoOutput, 1, datasetEntriesForDefinition.entries);
    }

    @Override
    public final int encodedSize(final Object o) {
        final DatasetEntriesForDefinition datasetEntriesForDefinition = (DatasetEntriesForDefinition) o;
        return datasetEntriesForDefinition.unknownFields().size() + ((ProtoAdapter) mapCodec.getValue()).encodedSizeWithTag(1, datasetEntriesForDefinition.entries) + ProtoAdapter.STRING.encodedSizeWithTag(2, datasetEntriesForDefinition.latest);
    }

    @Override
    public final Object redact(final Object o) {
        throw new UnsupportedOperationException("DatasetEntriesForDefinition is not redacted");
    }
}
