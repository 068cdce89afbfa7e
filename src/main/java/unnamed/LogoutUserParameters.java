/*
 * Carries the one optional user field of a logout command and converts it to and from the proto3
 * wire format through the Wire ProtoAdapter in ADAPTER. Encoding writes field 1 when user is set
 * and then copies the unknown fields back out. Decoding collects field 1 and keeps every other
 * field as unknown bytes, so a round trip keeps fields this class does not model.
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
 * Proto3 parameters of a "logout user" server command (1: user, optional).
 */
public final class LogoutUserParameters extends Message {
    /**
     * A length-delimited adapter that the constructors pass to Message, so encoding any instance
     * goes through these four methods.
     */
    public static final ProtoAdapter<LogoutUserParameters> ADAPTER = new ProtoAdapter<LogoutUserParameters>(
            FieldEncoding.LENGTH_DELIMITED, LogoutUserParameters.class, null, Syntax.PROTO_3, null) {
        @Override
        public int encodedSize(LogoutUserParameters value) {
            int size = value.unknownFields().size();
            // Only null is skipped, so an empty string is still counted and written with its tag.
            if (value.user != null) {
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.user);
            }
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, LogoutUserParameters value) throws IOException {
            if (value.user != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LogoutUserParameters decode(ProtoReader reader) throws IOException {
            String user = null;
            // The token from beginMessage must be handed to endMessageAndGetUnknownFields, so the
            // reader closes this message and returns the fields skipped below.
            long token = reader.beginMessage();
            for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
                if (tag == 1) {
                    // A repeated field 1 overwrites the earlier value, so the last occurrence
                    // wins.
                    user = ProtoAdapter.STRING.decode(reader);
                } else {
                    reader.readUnknownField(tag);
                }
            }
            return new LogoutUserParameters(user, reader.endMessageAndGetUnknownFields(token));
        }

        @Override
        public LogoutUserParameters redact(LogoutUserParameters value) {
            // Redaction keeps user and drops only the unknown fields.
            return new LogoutUserParameters(value.user, ByteString.EMPTY);
        }
    };

    public final String user;

    public LogoutUserParameters(String user) {
        this(user, ByteString.EMPTY);
    }

    public LogoutUserParameters(String user, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user = user;
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for LogoutUserParameters");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LogoutUserParameters)) {
            return false;
        }
        LogoutUserParameters that = (LogoutUserParameters) other;
        return unknownFields().equals(that.unknownFields()) && Objects.equals(user, that.user);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, where 0 means not yet computed, so a hash
        // that really is 0 is worked out again on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode() * 37 + (user != null ? user.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        return user != null ? "LogoutUser{user=" + user + "}" : "LogoutUser{}";
    }
}
