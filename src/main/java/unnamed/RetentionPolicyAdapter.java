/*
 * Encodes and decodes RetentionPolicy for Wire under tags 1 to 3. Each branch goes through its own
 * nested adapter: AtMostVersions uses DESCRIPTOR and the other two use ADAPTER. Null branches are
 * neither sized nor written, so a policy with one branch set yields just that field plus any
 * unknown bytes. encodedSize must stay equal to what encode writes.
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
 * Wire adapter for RetentionPolicy (oneof 1: at_most, 2: latest_only, 3: all).
 */
public final class RetentionPolicyAdapter extends ProtoAdapter<RetentionPolicy> {

    public RetentionPolicyAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, null, syntax, (RetentionPolicy) identity);
    }

    @Override
    public int encodedSize(RetentionPolicy value) {
        int size = value.unknownFields().size();
        // For example, with only latestOnly set, tags 1 and 3 add 0, and the size is the unknown
        // bytes plus tag 2's key, length prefix and body.
        size += AtMostVersions.DESCRIPTOR.encodedSizeWithTag(1, value.atMost);
        size += LatestOnlyPolicy.ADAPTER.encodedSizeWithTag(2, value.latestOnly);
        size += AllVersionsPolicy.ADAPTER.encodedSizeWithTag(3, value.all);
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, RetentionPolicy value) throws IOException {
        AtMostVersions.DESCRIPTOR.encodeWithTag(writer, 1, value.atMost);
        LatestOnlyPolicy.ADAPTER.encodeWithTag(writer, 2, value.latestOnly);
        AllVersionsPolicy.ADAPTER.encodeWithTag(writer, 3, value.all);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, RetentionPolicy value) throws IOException {
        // Written back to front: unknown bytes first, then tags 3, 2 and 1, so the final byte
        // order matches the forward encode.
        writer.writeBytes(value.unknownFields());
        AllVersionsPolicy.ADAPTER.encodeWithTag(writer, 3, value.all);
        LatestOnlyPolicy.ADAPTER.encodeWithTag(writer, 2, value.latestOnly);
        AtMostVersions.DESCRIPTOR.encodeWithTag(writer, 1, value.atMost);
    }

    @Override
    public RetentionPolicy decode(ProtoReader reader) throws IOException {
        AtMostVersions atMost = null;
        LatestOnlyPolicy latestOnly = null;
        AllVersionsPolicy all = null;
        long token = reader.beginMessage();
        // Each branch is set independently. Input carrying tags 1 and 3 gives a policy with both
        // atMost and all set, and a repeated tag keeps its last record.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    atMost = (AtMostVersions) AtMostVersions.DESCRIPTOR.decode(reader);
                    break;
                case 2:
                    latestOnly = (LatestOnlyPolicy) LatestOnlyPolicy.ADAPTER.decode(reader);
                    break;
                case 3:
                    all = (AllVersionsPolicy) AllVersionsPolicy.ADAPTER.decode(reader);
                    break;
                default:
                    // Unread tags are stored here, and encode later writes them back unchanged.
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new RetentionPolicy(atMost, latestOnly, all, unknownFields);
    }

    @Override
    public RetentionPolicy redact(RetentionPolicy value) {
        throw new UnsupportedOperationException("RetentionPolicy is not redacted");
    }
}
