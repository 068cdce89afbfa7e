/*
 * Converts Command messages to and from the protobuf wire form with Wire. encodedSize and encode
 * skip exactly the same default-valued fields, so the size reported matches the bytes written.
 * decode starts each field at the value encode leaves out, so a round trip restores defaults.
 * Unknown fields read by decode are kept in the message and written back after the known ones.
 * redact drops them and redacts the nested target and parameters through their own adapters.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.reflect.KClass;
import okio.ByteString;

/**
 * Proto3 adapter of Command: 1 sequenceId, 2 source, 3 target, 4 parameters, 5 created. Fields
 * holding their default are left off the wire.
 */
public final class CommandAdapter extends ProtoAdapter<Command> {
    public CommandAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Command identity) {
        // The type URL is passed as null; the encoding, type, syntax and identity come from the
        // caller.
        super(encoding, type, null, syntax, identity);
    }

    @Override
    public int encodedSize(Command value) {
        // The size starts from the unknown fields' bytes because encode writes them too.
        int size = value.unknownFields().size();
        if (value.sequenceId != 0L) {
            size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.sequenceId);
        }
        // An empty source counts as the default and is never written; decode turns an absent field
        // 2 back into "".
        if (!value.source.isEmpty()) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source);
        }
        // Nested messages use null for absent; when present, each is sized and written by its own
        // adapter.
        if (value.target != null) {
            size += UuidProto.ADAPTER.encodedSizeWithTag(3, value.target);
        }
        if (value.parameters != null) {
            size += CommandParameters.ADAPTER.encodedSizeWithTag(4, value.parameters);
        }
        if (value.created != 0L) {
            size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.created);
        }
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, Command value) throws IOException {
        if (value.sequenceId != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.sequenceId);
        }
        if (!value.source.isEmpty()) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source);
        }
        if (value.target != null) {
            UuidProto.ADAPTER.encodeWithTag(writer, 3, value.target);
        }
        if (value.parameters != null) {
            CommandParameters.ADAPTER.encodeWithTag(writer, 4, value.parameters);
        }
        if (value.created != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.created);
        }
        // Unknown fields are written last, as raw bytes that already carry their tags.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public Command decode(ProtoReader reader) throws IOException {
        long sequenceId = 0L;
        String source = "";
        UuidProto target = null;
        CommandParameters parameters = null;
        long created = 0L;
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields to close
        // this same message.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of the message. A tag seen twice overwrites the earlier
        // value, so the last one wins.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    sequenceId = ProtoAdapter.INT64.decode(reader);
                    break;
                case 2:
                    source = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    target = UuidProto.ADAPTER.decode(reader);
                    break;
                case 4:
                    parameters = CommandParameters.ADAPTER.decode(reader);
                    break;
                case 5:
                    created = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // The unread field's bytes are kept, so fields this adapter does not know
                    // survive re-encoding.
                    reader.readUnknownField(tag);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new Command(sequenceId, source, target, parameters, created, unknownFields);
    }

    @Override
    public Command redact(Command value) {
        // Scalar fields are kept as they are; only the nested messages are redacted and the
        // unknown fields emptied.
        UuidProto target = value.target != null ? UuidProto.ADAPTER.redact(value.target) : null;
        CommandParameters parameters = value.parameters != null ? CommandParameters.ADAPTER.redact(value.parameters) : null;
        return new Command(value.sequenceId, value.source, target, parameters, value.created, ByteString.EMPTY);
    }
}
