/*
 * Holds a server command's parameters as a Wire message with one optional nested field,
 * logoutUser, plus any unknown fields. Its static ADAPTER is handed to the Message constructor and
 * does all sizing, writing, reading and redaction, in the same scheme as the Command adapter.
 * equals and hashCode both take the unknown fields into account, so two parameters with the same
 * logoutUser but different unknown bytes differ.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import java.util.Objects;
import okio.ByteString;

/**
 * Proto3 parameters of a server command; only "logout user" (field 1) is known.
 */
public final class CommandParameters extends Message {
    /**
     * The adapter is length-delimited because these parameters travel embedded in a Command as
     * field 4.
     */
    public static final ProtoAdapter<CommandParameters> ADAPTER = new ProtoAdapter<CommandParameters>(
            FieldEncoding.LENGTH_DELIMITED, CommandParameters.class, null, Syntax.PROTO_3, null) {
        @Override
        public int encodedSize(CommandParameters value) {
            int size = value.unknownFields().size();
            // A null logoutUser adds nothing, so parameters without it and without unknown fields
            // encode to zero bytes.
            if (value.logoutUser != null) {
                size += LogoutUserParameters.ADAPTER.encodedSizeWithTag(1, value.logoutUser);
            }
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, CommandParameters value) throws IOException {
            if (value.logoutUser != null) {
                LogoutUserParameters.ADAPTER.encodeWithTag(writer, 1, value.logoutUser);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CommandParameters decode(ProtoReader reader) throws IOException {
            LogoutUserParameters logoutUser = null;
            long token = reader.beginMessage();
            for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
                // A repeated tag 1 replaces the earlier value.
                if (tag == 1) {
                    logoutUser = LogoutUserParameters.ADAPTER.decode(reader);
                } else {
                    reader.readUnknownField(tag);
                }
            }
            return new CommandParameters(logoutUser, reader.endMessageAndGetUnknownFields(token));
        }

        @Override
        public CommandParameters redact(CommandParameters value) {
            LogoutUserParameters logoutUser = value.logoutUser != null ? LogoutUserParameters.ADAPTER.redact(value.logoutUser) : null;
            return new CommandParameters(logoutUser, ByteString.EMPTY);
        }
    };

    public final LogoutUserParameters logoutUser;

    /**
     * Builds parameters with no unknown fields.
     */
    public CommandParameters(LogoutUserParameters logoutUser) {
        this(logoutUser, ByteString.EMPTY);
    }

    public CommandParameters(LogoutUserParameters logoutUser, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.logoutUser = logoutUser;
    }

    @Override
    public Message.Builder newBuilder() {
        // Copies have to be built through the constructors instead.
        throw new UnsupportedOperationException("Builders are not used for CommandParameters");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CommandParameters)) {
            return false;
        }
        CommandParameters that = (CommandParameters) other;
        return unknownFields().equals(that.unknownFields()) && Objects.equals(logoutUser, that.logoutUser);
    }

    @Override
    public int hashCode() {
        // 0 means the hash has not been computed yet; a result that really is 0 is simply
        // recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode() * 37 + (logoutUser != null ? logoutUser.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // The unknown fields are left out of the text.
        return logoutUser != null ? "Parameters{logoutUser=" + logoutUser + "}" : "Parameters{}";
    }
}
