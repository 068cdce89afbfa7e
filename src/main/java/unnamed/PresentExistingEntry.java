/*
 * Wire protobuf (proto3) message that carries one optional UUID entry and is encoded through the
 * static DESCRIPTOR adapter. It supports no builder, compares and hashes both the entry and the
 * unknown fields, and leaves a null entry out of toString().
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

public final class PresentExistingEntry extends Message {
    public static final PresentExistingAdapter DESCRIPTOR;
    public final UuidProto entry;

    public PresentExistingEntry(UuidProto entry, ByteString unknownFields) {
        super(DESCRIPTOR, unknownFields);
        this.entry = entry;
    }

    @Override
    public final Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for PresentExistingEntry");
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }
        if(!(obj instanceof PresentExistingEntry)) {
            return false;
        }
        // Messages with equal entries but different unknown fields are not equal.
        if(!Objects2.equal(unknownFields(), ((PresentExistingEntry)obj).unknownFields())) {
            return false;
        }
        if(!Objects2.equal(this.entry, ((PresentExistingEntry)obj).entry)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash
        // that really is 0 is computed again on each call.
        int hashCode = this.hashCode;
        if(hashCode == 0) {
            int hashCode2 = unknownFields().hashCode() * 37;
            final UuidProto entry = this.entry;
            // For example, an unknown-field hash of 2 and an entry hash of 5 give 2*37+5 = 79; a
            // null entry adds 0.
            hashCode = hashCode2 + (entry != null ? entry.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        final List parts = new ArrayList();
        final UuidProto entry = this.entry;
        if(entry != null) {
            parts.add("entry="+entry);
        }
        return Collections2.join(parts, ", ", "PresentExisting{", "}", null, 56);
    }

    static {
        DESCRIPTOR = new PresentExistingAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(PresentExistingEntry.class), Syntax.PROTO_3, null);
    }
}
