/*
 * Wire proto3 message that holds one optional string, value, plus any unknown fields read with it.
 * The shared ADAPTER encodes and decodes it, equality and hashing cover both the value and the
 * unknown fields, and builders are refused.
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
 * Proto message with one optional string field (1: value); other fields are kept as unknown fields.
 */
public final class TaggedString extends Message {
    /**
     * The one adapter instance handed to every TaggedString through the Message constructor,
     * declared length-delimited and given a null identity.
     */
    public static final TaggedStringAdapter ADAPTER = new TaggedStringAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(TaggedString.class), Syntax.PROTO_3, null);

    public final String value;

    public TaggedString(ByteString unknownFields, String value) {
        super(ADAPTER, unknownFields);
        this.value = value;
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for TaggedString");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TaggedString)) {
            return false;
        }
        TaggedString that = (TaggedString) other;
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that really comes out as 0 is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Objects.hashCode(value);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        // A null value is left out, so an empty message prints as TaggedString{}.
        if (value != null) {
            parts.add("value=" + value);
        }
        return "TaggedString{" + String.join(", ", parts) + "}";
    }
}
