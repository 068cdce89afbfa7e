/*
 * Holds one recovery state as an immutable Wire message whose static ADAPTER does all reading and
 * writing. The constructor copies the failures list, equality and hashing cover every field plus
 * the unknown bytes, and the hash is cached after its first computation. Builders are not offered,
 * so instances come only from the constructor or from ADAPTER.decode.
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
 * Proto form of a recovery operation's state: start time, entities, failures and completion time (epoch millis).
 */
public final class RecoveryStateProto extends Message {
    /**
     * Passed to Message in the constructor, so encoding any instance goes through this adapter.
     */
    public static final RecoveryStateProtoAdapter ADAPTER = new RecoveryStateProtoAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(RecoveryStateProto.class), Syntax.PROTO_3, null);

    public final long started;
    public final RecoveryEntities entities;
    public final List failures;
    public final Long completed;

    public RecoveryStateProto(long started, RecoveryEntities entities, List failures, Long completed, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.started = started;
        this.entities = entities;
        // Stored as an unmodifiable copy, so later changes to the caller's list do not show here.
        this.failures = Internal.immutableCopyOf("failures", failures);
        this.completed = completed;
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for RecoveryStateProto");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RecoveryStateProto)) {
            return false;
        }
        RecoveryStateProto that = (RecoveryStateProto) other;
        // Unknown bytes count too: two states with the same fields but different unread tags are
        // unequal.
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(started, that.started)
                && Objects.equals(entities, that.entities)
                && Objects.equals(failures, that.failures)
                && Objects.equals(completed, that.completed);
    }

    @Override
    public int hashCode() {
        // Zero in Message's cached hashCode field means "not yet computed", so a hash that really
        // comes out as 0 is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Objects.hashCode(started);
            result = result * 37 + Objects.hashCode(entities);
            result = result * 37 + Objects.hashCode(failures);
            result = result * 37 + Objects.hashCode(completed);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        parts.add("started=" + started);
        if (entities != null) {
            parts.add("entities=" + entities);
        }
        // An empty failures list is left out, as are a null entities and a null completed, while
        // started is always printed. For example, started=5 alone gives RecoveryState{started=5}.
        if (!failures.isEmpty()) {
            parts.add("failures=" + failures);
        }
        if (completed != null) {
            parts.add("completed=" + completed);
        }
        return "RecoveryState{" + String.join(", ", parts) + "}";
    }
}
