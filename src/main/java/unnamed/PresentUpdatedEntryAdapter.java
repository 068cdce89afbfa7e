/*
 * Encodes by replaying the message's stored unknown-field bytes and decodes by collecting every
 * field as unknown, so bytes that are read in are written back unchanged.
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
 * Wire adapter for PresentUpdatedEntry, a message without declared fields.
 */
public final class PresentUpdatedEntryAdapter extends ProtoAdapter<PresentUpdatedEntry> {

    public PresentUpdatedEntryAdapter(FieldEncoding registry, KClass valueType, Syntax options, Object value) {
        super(registry, valueType, null, options, (PresentUpdatedEntry) value);
    }

    @Override
    public PresentUpdatedEntry decode(ProtoReader buffer) throws IOException {
        buffer.getClass();
        long start = buffer.beginMessage();
        int tag;
        // nextTag answers -1 at the end of the current message; each tag before that is read into
        // the unknown-field buffer.
        while ((tag = buffer.nextTag()) != -1) {
            buffer.readUnknownField(tag);
        }
        // The bytes collected since beginMessage become the entry's unknown fields; an empty
        // message gives an empty ByteString.
        return new PresentUpdatedEntry(buffer.endMessageAndGetUnknownFields(start));
    }

    @Override
    public void encode(final ProtoWriter codecBuffer, final PresentUpdatedEntry o) throws IOException {
        PresentUpdatedEntry backupPayload = o;
        codecBuffer.getClass();
        backupPayload.getClass();
        codecBuffer.writeBytes(backupPayload.unknownFields());
    }

    @Override
    public int encodedSize(final PresentUpdatedEntry o) {
        final PresentUpdatedEntry backupPayload = o;
        backupPayload.getClass();
        // The encoded size is exactly the unknown-field byte count, matching what encode writes;
        // it is 0 for an entry that holds none.
        return backupPayload.unknownFields().size();
    }

    @Override
    public void encode(ReverseProtoWriter writer, PresentUpdatedEntry o) {
        PresentUpdatedEntry payload = o;
        writer.getClass();
        payload.getClass();
        writer.writeBytes(payload.unknownFields());
    }

    @Override
    public PresentUpdatedEntry redact(PresentUpdatedEntry value) {
        // Redaction drops all unknown fields, so the result encodes to zero bytes.
        return new PresentUpdatedEntry(ByteString.EMPTY);
    }
}
