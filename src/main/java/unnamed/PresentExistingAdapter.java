/*
 * Encodes and decodes PresentExistingEntry, whose one optional field is the UuidProto at tag 1,
 * and keeps any other tags as unknown-field bytes. encodedSize, both encode methods and decode all
 * treat a null entry as an absent field. So a null entry writes nothing, and a message without tag
 * 1 decodes to a null entry.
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
 * Wire adapter for PresentExistingEntry (1: entry, the id of the existing dataset entry).
 */
public final class PresentExistingAdapter extends ProtoAdapter<PresentExistingEntry> {
    public PresentExistingAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, null, syntax, (PresentExistingEntry) identity);
    }

    @Override
    public int encodedSize(PresentExistingEntry value) {
        int size = value.unknownFields().size();
        if (value.entry != null) {
            size += UuidProto.ADAPTER.encodedSizeWithTag(1, value.entry);
        }
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, PresentExistingEntry value) throws IOException {
        if (value.entry != null) {
            UuidProto.ADAPTER.encodeWithTag(writer, 1, value.entry);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, PresentExistingEntry value) throws IOException {
        // ReverseProtoWriter builds its output from the end backwards, so writing the unknown
        // fields first puts them after the entry, matching the forward encode.
        writer.writeBytes(value.unknownFields());
        if (value.entry != null) {
            UuidProto.ADAPTER.encodeWithTag(writer, 1, value.entry);
        }
    }

    @Override
    public PresentExistingEntry decode(ProtoReader reader) throws IOException {
        UuidProto entry = null;
        long token = reader.beginMessage();
        // If tag 1 repeats, each occurrence replaces the previous one, so the last one wins.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            if (tag == 1) {
                entry = UuidProto.ADAPTER.decode(reader);
            } else {
                reader.readUnknownField(tag);
            }
        }
        return new PresentExistingEntry(entry, reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public PresentExistingEntry redact(PresentExistingEntry value) {
        // Redaction keeps the entry and drops only the unknown fields.
        return new PresentExistingEntry(value.entry, ByteString.EMPTY);
    }
}
