/*
 * An immutable Wire protobuf message holding two lists and four maps of entities that were
 * examined, collected, pending, processed, had metadata applied, or failed, plus unknown fields.
 * The constructor null-checks every argument before storing unmodifiable copies. equals, hashCode
 * and toString visit the six fields in declaration order. There is no builder, since newBuilder
 * always throws.
 */
package unnamed;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

public final class RecoveryEntities extends Message {
    /**
     * The adapter handed to the Message superclass, built from this type's Kotlin class.
     */
    public static final RecoveryEntitiesAdapter SERIALIZER = new RecoveryEntitiesAdapter(Reflection.getOrCreateKotlinClass(RecoveryEntities.class));
    public final List examined;
    public final Map collected;
    public final Map pending;
    public final Map processed;
    public final List metadataApplied;
    public final Map failed;

    public RecoveryEntities(List examined, Map collected, Map pending, Map processed, List metadataApplied, Map failed, ByteString unknownFields) {
        super(SERIALIZER, unknownFields);
        // getClass() on each argument throws NullPointerException for null before any copy is
        // made.
        examined.getClass();
        collected.getClass();
        pending.getClass();
        processed.getClass();
        metadataApplied.getClass();
        failed.getClass();
        unknownFields.getClass();
        // Wire's Internal.immutableCopyOf returns an unmodifiable copy, so later changes to the
        // caller's collections do not show here.
        this.examined = Internal.immutableCopyOf("examined", examined);
        this.collected = Internal.immutableCopyOf("collected", collected);
        this.pending = Internal.immutableCopyOf("pending", pending);
        this.processed = Internal.immutableCopyOf("processed", processed);
        this.metadataApplied = Internal.immutableCopyOf("metadataApplied", metadataApplied);
        this.failed = Internal.immutableCopyOf("failed", failed);
    }

    @Override
    public final Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for RecoveryEntities");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecoveryEntities)) {
            return false;
        }
        RecoveryEntities recoveryEntities = (RecoveryEntities) obj;
        // Unknown fields are compared first, then each field in declaration order; the first
        // mismatch returns false.
        if (!Objects2.areEqual(unknownFields(), recoveryEntities.unknownFields())) {
            return false;
        }
        if (!Objects2.areEqual(this.examined, recoveryEntities.examined)) {
            return false;
        }
        if (!Objects2.areEqual(this.collected, recoveryEntities.collected)) {
            return false;
        }
        if (!Objects2.areEqual(this.pending, recoveryEntities.pending)) {
            return false;
        }
        if (!Objects2.areEqual(this.processed, recoveryEntities.processed)) {
            return false;
        }
        if (!Objects2.areEqual(this.metadataApplied, recoveryEntities.metadataApplied)) {
            return false;
        }
        if (!Objects2.areEqual(this.failed, recoveryEntities.failed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A stored 0 means not yet computed, so a message whose hash really is 0 recomputes it on
        // every call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Starts from the unknown-fields hash times 37; each FipsStatus step takes the running
        // hash and 37 and folds in one more field.
        int hash = unknownFields().hashCode() * 37;
        int withExamined = FipsStatus.hashList(this.examined, hash, 37);
        int withCollected = FipsStatus.hashMap(this.collected, withExamined, 37);
        int withPending = FipsStatus.hashMap(this.pending, withCollected, 37);
        int withProcessed = FipsStatus.hashMap(this.processed, withPending, 37);
        int withMetadataApplied = FipsStatus.hashList(this.metadataApplied, withProcessed, 37);
        // The failed map's hash is added last, with no multiply after it.
        int result = this.failed.hashCode() + withMetadataApplied;
        this.hashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        // Only non-empty fields are listed. Lists go through Internal.sanitize, while maps are
        // printed as they are.
        ArrayList parts = new ArrayList<>();
        if (!this.examined.isEmpty()) {
            parts.add("examined=" + Internal.sanitize(this.examined));
        }
        if (!this.collected.isEmpty()) {
            parts.add("collected=" + this.collected);
        }
        if (!this.pending.isEmpty()) {
            parts.add("pending=" + this.pending);
        }
        if (!this.processed.isEmpty()) {
            parts.add("processed=" + this.processed);
        }
        if (!this.metadataApplied.isEmpty()) {
            parts.add("metadataApplied=" + Internal.sanitize(this.metadataApplied));
        }
        if (!this.failed.isEmpty()) {
            parts.add("failed=" + this.failed);
        }
        // When only failed is non-empty, this yields RecoveryEntities{failed=...}.
        return Collections2.joinToString(parts, ", ", "RecoveryEntities{", "}", null, 56);
    }
}
