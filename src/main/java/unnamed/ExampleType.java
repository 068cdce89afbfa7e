/*
 * Immutable protobuf message with a name and two optional NestedMessage fields, serialized by the
 * shared ExampleTypeAdapter. Equality and hashing cover all three fields plus the unknown fields,
 * and the hash is cached after its first computation.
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
 * Proto message read by ExampleTypeAdapter: name (1) and two nested messages, constructor (2) and ownerType (3).
 */
public final class ExampleType extends Message {
    /**
     * Created once per class load. Every instance passes it to Message, which uses it to encode
     * the instance.
     */
    public static final ExampleTypeAdapter ADAPTER = new ExampleTypeAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(ExampleType.class), Syntax.PROTO_3, null);

    public final String name;
    public final NestedMessage constructor;
    public final NestedMessage ownerType;

    public ExampleType(String name, NestedMessage constructor, NestedMessage ownerType, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.constructor = constructor;
        this.ownerType = ownerType;
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for ExampleType");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ExampleType)) {
            return false;
        }
        ExampleType that = (ExampleType) other;
        // Objects.equals lets any of the three fields be null on either side.
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(name, that.name)
                && Objects.equals(constructor, that.constructor)
                && Objects.equals(ownerType, that.ownerType);
    }

    @Override
    public int hashCode() {
        // hashCode is the cached value kept in Message, where 0 means not yet computed. A hash
        // that really comes out as 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Objects.hashCode(name);
            result = result * 37 + Objects.hashCode(constructor);
            result = result * 37 + Objects.hashCode(ownerType);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        // name is always listed, even as name=null. The nested fields appear only when set, e.g.
        // ExampleType{name=a, ownerType=...}.
        parts.add("name=" + name);
        if (constructor != null) {
            parts.add("constructor=" + constructor);
        }
        if (ownerType != null) {
            parts.add("ownerType=" + ownerType);
        }
        return "ExampleType{" + String.join(", ", parts) + "}";
    }
}
