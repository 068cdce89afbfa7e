/*
 * Immutable Wire message holding one backup operation's state. BackupStateProtoAdapter, reached
 * through ADAPTER, serialises it and rebuilds it through the constructor, because newBuilder is
 * not supported. entities and the boxed Long fields are null when unset. definition and started
 * fall back to proto3 defaults instead, and failures is an empty list when there are none. equals,
 * hashCode and toString all cover the same seven fields; equals and hashCode also cover the
 * unknown fields kept from decoding.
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
 * Proto form of a backup operation's state, as kept in BackupStateCollection: definition, start time, entities, metadata collected/pushed and completion times (epoch millis) and failures.
 */
public final class BackupStateProto extends Message {
    /**
     * Shared adapter; handing it to the Message superclass means Wire serialises every instance
     * through BackupStateProtoAdapter.
     */
    public static final BackupStateProtoAdapter ADAPTER = new BackupStateProtoAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(BackupStateProto.class), Syntax.PROTO_3, null);

    public final String definition;
    public final long started;
    public final BackupEntitiesProto entities;
    public final Long metadataCollected;
    public final Long metadataPushed;
    /**
     * Raw list of failure texts; the adapter reads and writes each element as a string under tag
     * 6.
     */
    public final List failures;
    public final Long completed;

    public BackupStateProto(String definition, long started, BackupEntitiesProto entities, Long metadataCollected, Long metadataPushed, List failures, Long completed, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.definition = definition;
        this.started = started;
        this.entities = entities;
        this.metadataCollected = metadataCollected;
        this.metadataPushed = metadataPushed;
        // Wire's immutableCopyOf means the field is never the caller's mutable list, so later
        // changes to it (for example the decoder's ArrayList) do not show here.
        this.failures = Internal.immutableCopyOf("failures", failures);
        this.completed = completed;
    }

    @Override
    public Message.Builder newBuilder() {
        // Instances are made only through the constructor, as the adapter's decode does; asking
        // for a builder throws.
        throw new UnsupportedOperationException("Builders are not used for BackupStateProto");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BackupStateProto)) {
            return false;
        }
        BackupStateProto that = (BackupStateProto) other;
        // Retained unknown fields take part, so two messages with equal known fields but different
        // unknown bytes are not equal.
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(definition, that.definition)
                && Objects.equals(started, that.started)
                && Objects.equals(entities, that.entities)
                && Objects.equals(metadataCollected, that.metadataCollected)
                && Objects.equals(metadataPushed, that.metadataPushed)
                && Objects.equals(failures, that.failures)
                && Objects.equals(completed, that.completed);
    }

    @Override
    public int hashCode() {
        // Message's cached hash, where 0 means not yet computed; a hash that really comes out as 0
        // is recomputed on every call. Caching is sound because every field is final.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Objects.hashCode(definition);
            // started is boxed to Long here, so its hash is (int)(started ^ (started >>> 32)); for
            // example, 5 hashes to 5.
            result = result * 37 + Objects.hashCode(started);
            result = result * 37 + Objects.hashCode(entities);
            result = result * 37 + Objects.hashCode(metadataCollected);
            result = result * 37 + Objects.hashCode(metadataPushed);
            result = result * 37 + Objects.hashCode(failures);
            result = result * 37 + Objects.hashCode(completed);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        // definition and started are always printed, even at their defaults, while the rest appear
        // only when set or non-empty. Example: BackupState{definition=d, started=0}.
        parts.add("definition=" + definition);
        parts.add("started=" + started);
        if (entities != null) {
            parts.add("entities=" + entities);
        }
        if (metadataCollected != null) {
            parts.add("metadata_collected=" + metadataCollected);
        }
        if (metadataPushed != null) {
            parts.add("metadata_pushed=" + metadataPushed);
        }
        if (!failures.isEmpty()) {
            parts.add("failures=" + failures);
        }
        if (completed != null) {
            parts.add("completed=" + completed);
        }
        return "BackupState{" + String.join(", ", parts) + "}";
    }
}
