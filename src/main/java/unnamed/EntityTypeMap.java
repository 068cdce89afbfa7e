/*
 * Protobuf message holding a map from string key to EntityState under field 1, with its own nested
 * adapter. Decoding builds an insertion-ordered map and passes it to the constructor, which stores
 * an immutable copy. Encoding writes the map and then the unknown fields kept from decode.
 * Builders and redaction are not supported and throw.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Proto form of a dataset entry's filesystem metadata (FilesystemMetadata): the state of every
 * entity the backup found, by path (1: entities, map of path to EntityState).
 */
public final class EntityTypeMap extends Message {
    public static final ProtoAdapter ADAPTER = new Adapter();

    public final Map entities;

    public EntityTypeMap(Map entities, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The stored map is an immutable copy, so later changes to the caller's map do not reach
        // this message.
        this.entities = Internal.immutableCopyOf("entities", entities);
    }

    @Override
    public final Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for EntityTypeMap");
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || (other instanceof EntityTypeMap
                && unknownFields().equals(((EntityTypeMap) other).unknownFields())
                && entities.equals(((EntityTypeMap) other).entities));
    }

    @Override
    public final int hashCode() {
        // The hash is not cached, so the map's hash is recomputed on each call. For example, an
        // unknown-fields hash of 1 and a map hash of 2 give 1 * 37 + 2 = 39.
        return unknownFields().hashCode() * 37 + entities.hashCode();
    }

    /** Wire adapter for EntityTypeMap (1: entities). */
    static final class Adapter extends ProtoAdapter {
        /**
         * Map fields go on the wire as repeated entries of field 1, each holding a string key and
         * an EntityState value.
         */
        private final ProtoAdapter entitiesAdapter = ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, EntityState.ADAPTER);

        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(EntityTypeMap.class), null, Syntax.PROTO_3, null);
        }

        @Override
        public Object decode(ProtoReader reader) throws IOException {
            // LinkedHashMap keeps entries in the order they were read.
            Map entities = new LinkedHashMap();
            long token = reader.beginMessage();
            for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
                if (tag == 1) {
                    // Each decoded map is merged in, so a key seen twice keeps the state from its
                    // last entry.
                    entities.putAll((Map) entitiesAdapter.decode(reader));
                } else {
                    reader.readUnknownField(tag);
                }
            }
            return new EntityTypeMap(entities, reader.endMessageAndGetUnknownFields(token));
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            EntityTypeMap it = (EntityTypeMap) value;
            entitiesAdapter.encodeWithTag(writer, 1, it.entities);
            // Unknown fields go after the known field. This matches the reverse writer below,
            // which writes them first because it fills from the back.
            writer.writeBytes(it.unknownFields());
        }

        @Override
        public void encode(ReverseProtoWriter writer, Object value) throws IOException {
            EntityTypeMap it = (EntityTypeMap) value;
            writer.writeBytes(it.unknownFields());
            entitiesAdapter.encodeWithTag(writer, 1, it.entities);
        }

        @Override
        public int encodedSize(Object value) {
            EntityTypeMap it = (EntityTypeMap) value;
            return entitiesAdapter.encodedSizeWithTag(1, it.entities) + it.unknownFields().size();
        }

        @Override
        public Object redact(Object value) {
            throw new UnsupportedOperationException("EntityTypeMap is not redacted");
        }
    }
}
