/*
 * Wraps a retention policy as an immutable Wire message with three branch fields, each a nested
 * message or null. The static ADAPTER reads and writes it. Equality, hashing and toString look at
 * all three branches together with the unknown bytes.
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
 * Proto form of a retention policy: at most one of at_most, latest_only, all is set.
 */
public final class RetentionPolicy extends Message {
    public static final RetentionPolicyAdapter ADAPTER = new RetentionPolicyAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(RetentionPolicy.class), Syntax.PROTO_3, null);

    public final AtMostVersions atMost;
    public final LatestOnlyPolicy latestOnly;
    public final AllVersionsPolicy all;

    public RetentionPolicy(AtMostVersions atMost, LatestOnlyPolicy latestOnly, AllVersionsPolicy all, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.atMost = atMost;
        this.latestOnly = latestOnly;
        this.all = all;
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for RetentionPolicy");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RetentionPolicy)) {
            return false;
        }
        RetentionPolicy that = (RetentionPolicy) other;
        // Branches are compared one by one, so a policy with only latestOnly set never equals one
        // with only all set, even if both branch messages are empty.
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(atMost, that.atMost)
                && Objects.equals(latestOnly, that.latestOnly)
                && Objects.equals(all, that.all);
    }

    @Override
    public int hashCode() {
        // Cached in Message's hashCode field, where 0 means not computed yet, so a real hash of 0
        // is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Objects.hashCode(atMost);
            result = result * 37 + Objects.hashCode(latestOnly);
            result = result * 37 + Objects.hashCode(all);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        if (atMost != null) {
            parts.add("at_most=" + atMost);
        }
        if (latestOnly != null) {
            parts.add("latest_only=" + latestOnly);
        }
        if (all != null) {
            parts.add("all=" + all);
        }
        // Only set branches are listed. With none set the result is Policy{}, and with only
        // latestOnly set it is Policy{latest_only=...}.
        return "Policy{" + String.join(", ", parts) + "}";
    }
}
