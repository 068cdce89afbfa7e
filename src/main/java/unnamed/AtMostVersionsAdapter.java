/*
 * Translates AtMostVersions to and from protobuf bytes using the proto3 rule that a zero value is
 * left out, so encodedSize and both encode methods skip field 1 under the same condition and
 * decode falls back to zero when it is absent.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.reflect.KClass;
import okio.ByteString;

/**
 * Wire adapter for AtMostVersions (1: versions, int32; default 0 is not written).
 */
public final class AtMostVersionsAdapter extends ProtoAdapter<AtMostVersions> {
    public AtMostVersionsAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, null, syntax, (AtMostVersions) identity);
    }

    @Override
    public int encodedSize(AtMostVersions value) {
        int size = value.unknownFields().size();
        if (value.versions != 0) {
            // For example versions 5 costs 2 bytes, one for the key and one for the varint; a
            // negative value takes 10 bytes, as int32 varints do.
            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.versions);
        }
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, AtMostVersions value) throws IOException {
        if (value.versions != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.versions);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, AtMostVersions value) throws IOException {
        // ReverseProtoWriter fills its output from the back, so writing the unknown fields first
        // places them after field 1, the same order the forward encoder produces.
        writer.writeBytes(value.unknownFields());
        if (value.versions != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.versions);
        }
    }

    @Override
    public AtMostVersions decode(ProtoReader reader) throws IOException {
        int versions = 0;
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            if (tag == 1) {
                // If tag 1 appears more than once, the last value read wins.
                versions = ProtoAdapter.INT32.decode(reader);
            } else {
                reader.readUnknownField(tag);
            }
        }
        return new AtMostVersions(versions, reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public AtMostVersions redact(AtMostVersions value) {
        return new AtMostVersions(value.versions, ByteString.EMPTY);
    }
}
