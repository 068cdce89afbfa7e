/*
 * Immutable proto3 message holding a retention policy and a duration, converted to and from bytes
 * by the shared ADAPTER that the constructor hands to the Message base class. Equality and hashing
 * cover both fields plus any unknown fields kept from decoding, so a decoded message re-encodes
 * and compares with what it read. Builders are not supported; instances come from the constructor
 * or from ADAPTER.decode.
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
 * Proto form of a retention: which versions of an entry are kept (policy) and for how long (duration, in seconds).
 */
public final class DatasetVersions extends Message {
    public static final DatasetVersionsAdapter ADAPTER = new DatasetVersionsAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(DatasetVersions.class), Syntax.PROTO_3, null);

    public final RetentionPolicy policy;
    public final long duration;

    public DatasetVersions(RetentionPolicy policy, long duration, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.policy = policy;
        this.duration = duration;
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for DatasetVersions");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DatasetVersions)) {
            return false;
        }
        DatasetVersions that = (DatasetVersions) other;
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(policy, that.policy)
                && Objects.equals(duration, that.duration);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base class's hashCode field, where 0 means not yet computed,
        // so a message whose hash works out to 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Objects.hashCode(policy);
            result = result * 37 + Objects.hashCode(duration);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        // A null policy is left out of the text, while duration always appears, e.g.
        // Retention{duration=0}.
        if (policy != null) {
            parts.add("policy=" + policy);
        }
        parts.add("duration=" + duration);
        return "Retention{" + String.join(", ", parts) + "}";
    }
}
