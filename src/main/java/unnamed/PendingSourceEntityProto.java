/*
 * Wire proto3 message with two int32 counts, plus the unknown fields kept from decoding; it is
 * serialized through the static ADAPTER. Builders and redaction throw, so instances come only from
 * the constructor or from decoding. equals compares the unknown fields as well as both counts, so
 * two messages with equal counts but different kept bytes are not equal. hashCode is computed once
 * and cached in the inherited hashCode field.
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
 * Proto form of an entity being processed: parts expected and parts processed so far.
 */
public final class PendingSourceEntityProto extends Message {
    /**
     * Built in the static initializer, before any instance exists, because the constructor hands
     * it to Message.
     */
    public static final PendingSourceEntityProtoAdapter ADAPTER = new PendingSourceEntityProtoAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(PendingSourceEntityProto.class), Syntax.PROTO_3, null);

    public final int expectedParts;
    public final int processedParts;

    public PendingSourceEntityProto(int expectedParts, int processedParts, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.expectedParts = expectedParts;
        this.processedParts = processedParts;
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for PendingSourceEntityProto");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PendingSourceEntityProto)) {
            return false;
        }
        PendingSourceEntityProto that = (PendingSourceEntityProto) other;
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(expectedParts, that.expectedParts)
                && Objects.equals(processedParts, that.processedParts);
    }

    @Override
    public int hashCode() {
        // Zero means not computed yet; a result that really is 0 is simply recomputed on each
        // call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // With unknown-field hash h, expected 4 and processed 2, the result is (h*37+4)*37+2.
            result = result * 37 + Objects.hashCode(expectedParts);
            result = result * 37 + Objects.hashCode(processedParts);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        parts.add("expected_parts=" + expectedParts);
        parts.add("processed_parts=" + processedParts);
        return "PendingSourceEntity{" + String.join(", ", parts) + "}";
    }
}
