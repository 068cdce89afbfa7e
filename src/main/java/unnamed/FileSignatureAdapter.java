/*
 * Converts FileSignature to and from proto3 wire bytes using field tags 1 to 8. encodedSize and
 * both encode methods skip any field holding its proto3 default (empty string, false or 0), so the
 * computed size matches the bytes written. decode starts from the same defaults, so omitted fields
 * come back unchanged. Unknown fields survive a round trip: decode collects them and both encoders
 * write them back, with the bytes placed after the known fields. Redaction is not supported.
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
 * Wire adapter for FileSignature (1: path, 2: link, 3: isHidden, 4: created, 5: updated, 6: owner, 7: group, 8: permissions).
 */
public final class FileSignatureAdapter extends ProtoAdapter<FileSignature> {

    /**
     * The type URL passed to ProtoAdapter is null. The identity is cast to FileSignature, so any
     * other non-null object throws ClassCastException.
     */
    public FileSignatureAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        super(encoding, type, null, syntax, (FileSignature) identity);
    }

    @Override
    public int encodedSize(FileSignature value) {
        // The size starts from the byte length of the unknown fields. For example, a value with
        // only path "a" adds 1 key byte, 1 length byte and 1 data byte, giving 3.
        int size = value.unknownFields().size();
        if (!(Objects2.areEqual(value.path, ""))) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.path);
        }
        if (!(Objects2.areEqual(value.link, ""))) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.link);
        }
        // True only when isHidden is set, so a false flag adds nothing.
        if (!(!value.isHidden)) {
            size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isHidden);
        }
        // A negative time is still written, as a 10-byte int64 varint plus 1 key byte, giving 11
        // bytes.
        if (!(value.created == 0L)) {
            size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.created);
        }
        if (!(value.updated == 0L)) {
            size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.updated);
        }
        if (!(Objects2.areEqual(value.owner, ""))) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.owner);
        }
        if (!(Objects2.areEqual(value.group, ""))) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.group);
        }
        if (!(Objects2.areEqual(value.permissions, ""))) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.permissions);
        }
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, FileSignature value) throws IOException {
        // These skip conditions must stay identical to those in encodedSize, or the size reported
        // to the writer will not match the bytes written.
        if (!(Objects2.areEqual(value.path, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path);
        }
        if (!(Objects2.areEqual(value.link, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link);
        }
        if (!(!value.isHidden)) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isHidden);
        }
        if (!(value.created == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.created);
        }
        if (!(value.updated == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.updated);
        }
        if (!(Objects2.areEqual(value.owner, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.owner);
        }
        if (!(Objects2.areEqual(value.group, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.group);
        }
        if (!(Objects2.areEqual(value.permissions, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.permissions);
        }
        // Unknown fields go after all known fields.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, FileSignature value) throws IOException {
        // ReverseProtoWriter builds its output back to front. Writing the unknown fields first and
        // the fields from 8 down to 1 therefore gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields());
        if (!(Objects2.areEqual(value.permissions, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.permissions);
        }
        if (!(Objects2.areEqual(value.group, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.group);
        }
        if (!(Objects2.areEqual(value.owner, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.owner);
        }
        if (!(value.updated == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.updated);
        }
        if (!(value.created == 0L)) {
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.created);
        }
        if (!(!value.isHidden)) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isHidden);
        }
        if (!(Objects2.areEqual(value.link, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link);
        }
        if (!(Objects2.areEqual(value.path, ""))) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path);
        }
    }

    @Override
    public FileSignature decode(ProtoReader reader) throws IOException {
        // These starting values equal the defaults the encoders skip, so a field missing from the
        // input decodes to the value that caused it to be left out.
        String path = "";
        String link = "";
        boolean isHidden = false;
        long created = 0L;
        long updated = 0L;
        String owner = "";
        String group = "";
        String permissions = "";
        // The token must go back to endMessageAndGetUnknownFields to close this message.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of the message. If a tag repeats, the later value
        // overwrites the earlier one.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    path = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    link = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    isHidden = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 4:
                    created = ProtoAdapter.INT64.decode(reader);
                    break;
                case 5:
                    updated = ProtoAdapter.INT64.decode(reader);
                    break;
                case 6:
                    owner = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 7:
                    group = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                case 8:
                    permissions = (String) ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // The unread field is kept by the reader and returned as part of
                    // unknownFields.
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new FileSignature(path, link, isHidden, created, updated, owner, group, permissions, unknownFields);
    }

    @Override
    public FileSignature redact(FileSignature value) {
        // Any call to redact through this adapter fails.
        throw new UnsupportedOperationException("FileSignature is not redacted");
    }
}
