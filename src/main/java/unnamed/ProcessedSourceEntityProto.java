/*
 * An immutable proto3 message for one processed entity: how many parts were expected and how many
 * were processed, plus two optional FileRecord metadata values. ProcessedSourceEntityProtoAdapter
 * reads and writes it. Equality and hashing compare the unknown fields and all four declared
 * fields, while toString shows only the declared ones. Builders are refused.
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
 * Proto form of a processed entity: parts expected and processed, and its metadata (existing when unchanged, current when new or updated).
 */
public final class ProcessedSourceEntityProto extends Message {
    /**
     * Built with LENGTH_DELIMITED encoding and proto3 syntax; every constructor passes this same
     * adapter instance to the super constructor.
     */
    public static final ProcessedSourceEntityProtoAdapter ADAPTER = new ProcessedSourceEntityProtoAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(ProcessedSourceEntityProto.class), Syntax.PROTO_3, null);

    public final int expectedParts;
    public final int processedParts;
    /**
     * Either metadata value may be null, meaning that field is absent on the wire.
     */
    public final FileRecord existingMetadata;
    public final FileRecord currentMetadata;

    public ProcessedSourceEntityProto(int expectedParts, int processedParts, FileRecord existingMetadata, FileRecord currentMetadata, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.expectedParts = expectedParts;
        this.processedParts = processedParts;
        this.existingMetadata = existingMetadata;
        this.currentMetadata = currentMetadata;
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for ProcessedSourceEntityProto");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ProcessedSourceEntityProto)) {
            return false;
        }
        ProcessedSourceEntityProto that = (ProcessedSourceEntityProto) other;
        // Objects.equals boxes the two int counts, so they compare by value.
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(expectedParts, that.expectedParts)
                && Objects.equals(processedParts, that.processedParts)
                && Objects.equals(existingMetadata, that.existingMetadata)
                && Objects.equals(currentMetadata, that.currentMetadata);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash works out to 0 therefore recomputes it on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Objects.hashCode(expectedParts);
            result = result * 37 + Objects.hashCode(processedParts);
            result = result * 37 + Objects.hashCode(existingMetadata);
            result = result * 37 + Objects.hashCode(currentMetadata);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        // The counts are always listed, even at 0, while null metadata is left out: expected 3,
        // processed 1 and no metadata give ProcessedSourceEntity{expected_parts=3,
        // processed_parts=1}.
        parts.add("expected_parts=" + expectedParts);
        parts.add("processed_parts=" + processedParts);
        if (existingMetadata != null) {
            parts.add("existing_metadata=" + existingMetadata);
        }
        if (currentMetadata != null) {
            parts.add("current_metadata=" + currentMetadata);
        }
        return "ProcessedSourceEntity{" + String.join(", ", parts) + "}";
    }
}
