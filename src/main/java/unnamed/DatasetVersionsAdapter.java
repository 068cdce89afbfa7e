/*
 * Converts DatasetVersions to and from protobuf bytes: policy goes under tag 1 through
 * RetentionPolicy's adapter and duration under tag 2 as an int64 varint. encodedSize, both encode
 * methods and decode must agree on tags and on skipping a zero duration, since proto3 reads an
 * absent field as 0. Unknown tags read during decode are kept and written back after the known
 * fields.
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
 * Wire adapter for DatasetVersions (1: policy, 2: duration).
 */
public final class DatasetVersionsAdapter extends ProtoAdapter<DatasetVersions> {

    public DatasetVersionsAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, null, syntax, (DatasetVersions) identity);
    }

    @Override
    public int encodedSize(DatasetVersions value) {
        int size = value.unknownFields().size();
        size += RetentionPolicy.ADAPTER.encodedSizeWithTag(1, value.policy);
        // This must mirror the zero check in both encode methods, or the reported size would
        // differ from the bytes actually written.
        if (!(value.duration == 0L)) {
            size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.duration);
        }
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, DatasetVersions value) throws IOException {
        RetentionPolicy.ADAPTER.encodeWithTag(writer, 1, value.policy);
        if (!(value.duration == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.duration);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, DatasetVersions value) throws IOException {
        // The reverse writer fills its buffer from the end, so fields go in the opposite order
        // (unknown, 2, 1) to come out as 1, 2, unknown, like the forward encode.
        writer.writeBytes(value.unknownFields());
        if (!(value.duration == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.duration);
        }
        RetentionPolicy.ADAPTER.encodeWithTag(writer, 1, value.policy);
    }

    @Override
    public DatasetVersions decode(ProtoReader reader) throws IOException {
        RetentionPolicy policy = null;
        long duration = 0L;
        long token = reader.beginMessage();
        // A repeated tag overwrites the earlier value, so the last occurrence wins; a missing
        // duration stays 0 and a missing policy stays null.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    policy = (RetentionPolicy) RetentionPolicy.ADAPTER.decode(reader);
                    break;
                case 2:
                    duration = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new DatasetVersions(policy, duration, unknownFields);
    }

    @Override
    public DatasetVersions redact(DatasetVersions value) {
        throw new UnsupportedOperationException("DatasetVersions is not redacted");
    }
}
