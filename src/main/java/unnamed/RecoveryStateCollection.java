/*
 * Wire message holding all persisted recovery states as one map from operation id string to
 * RecoveryStateProto, plus any unknown fields read with it. ADAPTER encodes and decodes it, and
 * the constructor stores the map through Internal.immutableCopyOf.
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
 * Proto form of the persisted recovery states: operation id to RecoveryStateProto.
 */
public final class RecoveryStateCollection extends Message {
    /**
     * Created once per class. Every instance passes it to the Message constructor as its adapter.
     */
    public static final RecoveryStateCollectionAdapter ADAPTER = new RecoveryStateCollectionAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(RecoveryStateCollection.class), Syntax.PROTO_3, null);

    public final Map collection;

    public RecoveryStateCollection(Map collection, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.collection = Internal.immutableCopyOf("collection", collection);
    }

    @Override
    public Message.Builder newBuilder() {
        // Builders are not supported, so newBuilder always throws.
        throw new UnsupportedOperationException("Builders are not used for RecoveryStateCollection");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RecoveryStateCollection)) {
            return false;
        }
        RecoveryStateCollection that = (RecoveryStateCollection) other;
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(collection, that.collection);
    }

    @Override
    public int hashCode() {
        // The hash is computed once and cached in the Message's hashCode field. Zero means not yet
        // computed, so a collection whose hash really is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Objects.hashCode(collection);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        // An empty map is left out, so an empty collection prints as RecoveryStateCollection{}.
        if (!collection.isEmpty()) {
            parts.add("collection=" + collection);
        }
        return "RecoveryStateCollection{" + String.join(", ", parts) + "}";
    }
}
