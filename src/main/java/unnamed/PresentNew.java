/*
 * Wire message with no declared fields: it carries only unknown-field bytes, and these alone
 * decide equals and hashCode. ADAPTER is built once in the static block as a length-delimited
 * proto3 adapter and is passed to every instance.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class PresentNew extends Message {
    public static final PresentNewAdapter ADAPTER;

    static {
        KClass typeToken = Reflection.getOrCreateKotlinClass(PresentNew.class);
        ADAPTER = new PresentNewAdapter(FieldEncoding.LENGTH_DELIMITED, typeToken, Syntax.PROTO_3, null);
    }

    public PresentNew(ByteString typeNameArray) {
        super(ADAPTER, typeNameArray);
    }

    @Override
    public final Message.Builder newBuilder() {
        // Building is unsupported; instances come only from the constructor or the adapter.
        throw new UnsupportedOperationException("Builders are not used for PresentNew");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PresentNew)) {
            return false;
        }
        return Objects2.areEqual(unknownFields(), ((PresentNew) obj).unknownFields());
    }

    @Override
    public final int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public final String toString() {
        // Prints fixed text, so unknown fields never appear in it.
        return "PresentNew{}";
    }
}
