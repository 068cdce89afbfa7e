/*
 * Reads and writes FileRecord messages with Wire. Field 1 goes to FileMetadata.ADAPTER, field 2
 * goes to FileSignature.ADAPTER, and unrecognised fields travel along as raw bytes. decode builds
 * a FileRecord from a ProtoReader. The two encode methods and encodedSize must agree on the same
 * fields, and redact is refused.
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
 * Wire adapter for FileRecord (1: file, FileMetadata; 2: directory, FileSignature).
 */
public final class DataMessageAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader e) throws IOException {
        e.getClass();
        long token = e.beginMessage();
        Object metadata = null;
        Object signature = null;

        int tag;
        // Reads until nextTag returns -1. If a tag repeats, the later value replaces the earlier
        // one, and an absent tag leaves that field null.
        while (true) {
            tag = e.nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    metadata = FileMetadata.ADAPTER.decode(e);
                    break;

                case 2:
                    signature = FileSignature.ADAPTER.decode(e);
                    break;

                default:
                    // The reader keeps unknown tags so that endMessageAndGetUnknownFields can hand
                    // them to the record.
                    e.readUnknownField(tag);
            }
        }

        ByteString unknownFields = e.endMessageAndGetUnknownFields(token);
        return new FileRecord((FileMetadata) metadata, (FileSignature) signature, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FileRecord dataMessage = (FileRecord) value;
        writer.getClass();
        dataMessage.getClass();
        FileMetadata.ADAPTER.encodeWithTag(writer, 1, dataMessage.metadata);
        FileSignature.ADAPTER.encodeWithTag(writer, 2, dataMessage.signature);
        writer.writeBytes(dataMessage.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        FileRecord dataMessage = (FileRecord) value;
        writer.getClass();
        dataMessage.getClass();
        // The reverse writer fills from the end, so fields go in the opposite order to the forward
        // encode. This yields the same byte layout: field 1, then field 2, then the unknown bytes.
        writer.writeBytes(dataMessage.unknownFields());
        FileSignature.ADAPTER.encodeWithTag(writer, 2, dataMessage.signature);
        FileMetadata.ADAPTER.encodeWithTag(writer, 1, dataMessage.metadata);
    }

    @Override
    public final int encodedSize(Object value) {
        FileRecord dataMessage = (FileRecord) value;
        dataMessage.getClass();
        // The size is the sum of both tagged fields plus the raw unknown bytes, which matches
        // exactly what encode writes.
        int size = dataMessage.unknownFields().size() + FileMetadata.ADAPTER.encodedSizeWithTag(1, dataMessage.metadata);
        return size + FileSignature.ADAPTER.encodedSizeWithTag(2, dataMessage.signature);
    }

    public DataMessageAdapter(FieldEncoding type, KClass classToken, Syntax syntax, Object bytes) {
        // Passes null as the third ProtoAdapter argument and hands the last argument through
        // unchanged.
        super(type, classToken, null, syntax, bytes);
    }

    @Override
    public final Object redact(Object value) {
        throw new UnsupportedOperationException("FileRecord is not redacted");
    }
}
