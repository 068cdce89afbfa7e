/*
 * Defines the wire message for a backup operation's entities, with path sets as repeated lists and
 * per-path details as maps; the shared ADAPTER does the encoding, while this class holds immutable
 * copies of the collections plus any unknown fields and supplies value equality, a cached hash and
 * a compact string form.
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
 * Proto form of a backup operation's entities, keyed by path: discovered, unmatched rules, examined, skipped, collected, pending, processed and failed.
 */
public final class BackupEntitiesProto extends Message {
    /**
     * Created once when the class initializes, before any instance exists, so the constructor can
     * always hand it to Message.
     */
    public static final BackupEntitiesProtoAdapter ADAPTER = new BackupEntitiesProtoAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(BackupEntitiesProto.class), Syntax.PROTO_3, null);

    public final List discovered;
    public final List unmatched;
    public final List examined;
    public final List skipped;
    public final Map collected;
    public final Map pending;
    public final Map processed;
    public final Map failed;

    public BackupEntitiesProto(List discovered, List unmatched, List examined, List skipped, Map collected, Map pending, Map processed, Map failed, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Each collection is copied into an immutable one, so the message cannot change after
        // construction while the caller's collections can still be changed freely.
        this.discovered = Internal.immutableCopyOf("discovered", discovered);
        this.unmatched = Internal.immutableCopyOf("unmatched", unmatched);
        this.examined = Internal.immutableCopyOf("examined", examined);
        this.skipped = Internal.immutableCopyOf("skipped", skipped);
        this.collected = Internal.immutableCopyOf("collected", collected);
        this.pending = Internal.immutableCopyOf("pending", pending);
        this.processed = Internal.immutableCopyOf("processed", processed);
        this.failed = Internal.immutableCopyOf("failed", failed);
    }

    @Override
    public Message.Builder newBuilder() {
        // Messages of this type are built only through the constructor or by decoding.
        throw new UnsupportedOperationException("Builders are not used for BackupEntitiesProto");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BackupEntitiesProto)) {
            return false;
        }
        BackupEntitiesProto that = (BackupEntitiesProto) other;
        // Unknown fields count too: two messages with the same eight collections but different
        // unknown bytes are not equal.
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(discovered, that.discovered)
                && Objects.equals(unmatched, that.unmatched)
                && Objects.equals(examined, that.examined)
                && Objects.equals(skipped, that.skipped)
                && Objects.equals(collected, that.collected)
                && Objects.equals(pending, that.pending)
                && Objects.equals(processed, that.processed)
                && Objects.equals(failed, that.failed);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // The hash is computed once and stored in Message's hashCode field; a result of zero is
        // treated as not yet computed and is recomputed next time.
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds one field's hash, in declaration order, so for
            // fields with hashes a and b the result goes r, r*37+a, (r*37+a)*37+b.
            result = result * 37 + Objects.hashCode(discovered);
            result = result * 37 + Objects.hashCode(unmatched);
            result = result * 37 + Objects.hashCode(examined);
            result = result * 37 + Objects.hashCode(skipped);
            result = result * 37 + Objects.hashCode(collected);
            result = result * 37 + Objects.hashCode(pending);
            result = result * 37 + Objects.hashCode(processed);
            result = result * 37 + Objects.hashCode(failed);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        // Only non-empty collections are listed, so a message whose eight collections are all
        // empty prints BackupEntities{}.
        if (!discovered.isEmpty()) {
            parts.add("discovered=" + discovered);
        }
        if (!unmatched.isEmpty()) {
            parts.add("unmatched=" + unmatched);
        }
        if (!examined.isEmpty()) {
            parts.add("examined=" + examined);
        }
        if (!skipped.isEmpty()) {
            parts.add("skipped=" + skipped);
        }
        if (!collected.isEmpty()) {
            parts.add("collected=" + collected);
        }
        if (!pending.isEmpty()) {
            parts.add("pending=" + pending);
        }
        if (!processed.isEmpty()) {
            parts.add("processed=" + processed);
        }
        if (!failed.isEmpty()) {
            parts.add("failed=" + failed);
        }
        return "BackupEntities{" + String.join(", ", parts) + "}";
    }
}
