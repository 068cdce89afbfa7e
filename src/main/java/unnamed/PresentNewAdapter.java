/*
 * Wire adapter that keeps a message only as raw bytes. decode skips every tag into the
 * unknown-field buffer, both encode paths write those bytes back unchanged, and encodedSize is
 * their length, so a decode-then-encode round trip reproduces the input. redact drops the bytes.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.reflect.KClass;
import okio.ByteString;

/**
 * Wire adapter for PresentNew, a message without declared fields. Holds a whole message as raw bytes without interpreting any of its fields.
 */
public final class PresentNewAdapter extends ProtoAdapter<PresentNew> {
    @Override
    public final PresentNew decode(ProtoReader reader) throws IOException {
        reader.getClass();
        long token = reader.beginMessage();
        while (true) {
            // -1 marks the end of the current message.
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            // Each skipped field is kept in the reader's unknown-field buffer, which
            // endMessageAndGetUnknownFields returns.
            reader.readUnknownField(tag);
        }
        ByteString bytes = reader.endMessageAndGetUnknownFields(token);
        return new PresentNew(bytes);
    }

    @Override
    public final void encode(ProtoWriter reader, PresentNew obj) throws IOException {
        Message value = obj;
        reader.getClass();
        value.getClass();
        // The stored bytes already hold complete tagged fields, so they are written without any
        // added framing.
        reader.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, PresentNew obj) {
        Message value = obj;
        writer.getClass();
        value.getClass();
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(PresentNew obj) {
        Message value = obj;
        value.getClass();
        return value.unknownFields().size();
    }

    @Override
    public final PresentNew redact(PresentNew value) {
        // The redacted copy carries no bytes, so it encodes to zero length.
        return new PresentNew(ByteString.EMPTY);
    }

    public PresentNewAdapter(FieldEncoding context, KClass type, Syntax serializer, Object extra) {
        super(context, type, null, serializer, (PresentNew) extra);
    }
}
