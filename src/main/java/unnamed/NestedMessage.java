/*
 * A proto3 Wire message with no declared fields, so everything decoded is held as unknown-field
 * bytes, and equality, hashing and encoding all work on those bytes. ADAPTER does both the reading
 * and the writing, and builders are refused.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Nested proto message of ExampleType; it declares no fields, so its whole content is kept as unknown fields.
 */
public final class NestedMessage extends Message {
    public static final NestedMessageAdapter ADAPTER = new NestedMessageAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(NestedMessage.class), Syntax.PROTO_3, null);


    public NestedMessage(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for NestedMessage");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NestedMessage)) {
            return false;
        }
        NestedMessage that = (NestedMessage) other;
        return unknownFields().equals(that.unknownFields());
    }

    @Override
    public int hashCode() {
        // The hash is cached in the message's hashCode field, with 0 meaning not yet computed, so
        // content whose hash is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // No declared fields means parts stays empty, so the result is always "NestedMessage{}"
        // whatever unknown fields are held.
        List<String> parts = new ArrayList<>();
        return "NestedMessage{" + String.join(", ", parts) + "}";
    }
}
