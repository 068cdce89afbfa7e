/*
 * Field-less proto3 message whose only content is whatever unknown fields were read while
 * decoding, kept so they survive re-encoding. Equality and hash depend on those bytes alone, so
 * two instances decoded from the same bytes are equal. Its shared ADAPTER does the byte
 * conversion; builders are not supported.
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
 * Proto form of the default recovery destination (files go back where they were); no fields.
 */
public final class DefaultDestinationProto extends Message {
    public static final DefaultDestinationProtoAdapter ADAPTER = new DefaultDestinationProtoAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(DefaultDestinationProto.class), Syntax.PROTO_3, null);


    public DefaultDestinationProto(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for DefaultDestinationProto");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DefaultDestinationProto)) {
            return false;
        }
        DefaultDestinationProto that = (DefaultDestinationProto) other;
        return unknownFields().equals(that.unknownFields());
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base class field after first use; a zero result is simply
        // recomputed on the next call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // There are no fields to list, so the text is always Default{} and unknown fields are not
        // shown.
        List<String> parts = new ArrayList<>();
        return "Default{" + String.join(", ", parts) + "}";
    }
}
