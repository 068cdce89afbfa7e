/*
 * Holds a retention policy message that declares no fields, so its state is only the unknown
 * fields it was decoded with; equality, hashing and encoding all go through those bytes and
 * through the shared ADAPTER.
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
 * Field-less proto retention policy: keep all versions.
 */
public final class AllVersionsPolicy extends Message {
    public static final AllVersionsPolicyAdapter ADAPTER = new AllVersionsPolicyAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(AllVersionsPolicy.class), Syntax.PROTO_3, null);


    public AllVersionsPolicy(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Message.Builder newBuilder() {
        // Instances are made only through the constructor or ADAPTER.decode; asking for a builder
        // fails.
        throw new UnsupportedOperationException("Builders are not used for AllVersionsPolicy");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AllVersionsPolicy)) {
            return false;
        }
        AllVersionsPolicy that = (AllVersionsPolicy) other;
        return unknownFields().equals(that.unknownFields());
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // Zero marks the hash as not yet computed, so a hash that really is zero is recomputed on
        // each call.
        if (result == 0) {
            result = unknownFields().hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        // The parts list stays empty, so this always returns All{}.
        return "All{" + String.join(", ", parts) + "}";
    }
}
