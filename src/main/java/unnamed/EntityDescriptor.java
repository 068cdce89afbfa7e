/*
 * Holds a dataset entry's metadata as a Wire proto3 message and converts it to and from its wire
 * form. The nested Adapter is its codec: decode gathers fields 1 and 2 into insertion-ordered maps
 * of path to FileRecord and field 3 into an EntityTypeMap, keeping unrecognised tags as unknown
 * fields. Both encode overloads and encodedSize write or measure the same three fields plus those
 * unknown bytes. Instances are built only through the constructor, since newBuilder and redact
 * throw.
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
 * Proto form of a dataset entry's metadata (DatasetMetadata), as EntitySnapshotCodec writes and
 * reads it: 1: objects, the entities whose content changed; 2: references, those whose metadata
 * alone changed (both maps of path to FileRecord); 3: metadata, the filesystem (EntityTypeMap).
 */
public final class EntityDescriptor extends Message {
    /**
     * Shared codec; the message's encode and the static ADAPTER's decode both go through it.
     */
    public static final ProtoAdapter ADAPTER = new Adapter();

    public final Map objects;
    public final Map references;
    /**
     * Null when a decoded message carries no tag 3; equals and hashCode both accept that.
     */
    public final EntityTypeMap metadata;

    public EntityDescriptor(Map objects, Map references, EntityTypeMap metadata, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Wire's immutableCopyOf gives the message unmodifiable maps, and the first argument names
        // the field in any error it raises.
        this.objects = Internal.immutableCopyOf("objects", objects);
        this.references = Internal.immutableCopyOf("references", references);
        this.metadata = metadata;
    }

    @Override
    public final Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for EntityDescriptor");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EntityDescriptor)) {
            return false;
        }
        EntityDescriptor that = (EntityDescriptor) other;
        return unknownFields().equals(that.unknownFields()) && objects.equals(that.objects)
                && references.equals(that.references) && Objects2.areEqual(metadata, that.metadata);
    }

    @Override
    public final int hashCode() {
        int result = unknownFields().hashCode();
        // Fields are folded in declaration order with multiplier 37, the same fields equals
        // compares, so equal messages hash alike.
        result = result * 37 + objects.hashCode();
        result = result * 37 + references.hashCode();
        return result * 37 + (metadata != null ? metadata.hashCode() : 0);
    }

    /** Wire adapter for EntityDescriptor (1: objects, 2: references, 3: metadata). */
    static final class Adapter extends ProtoAdapter {
        private final ProtoAdapter entitiesAdapter = ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, FileRecord.ADAPTER);

        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(EntityDescriptor.class), null, Syntax.PROTO_3, null);
        }

        @Override
        public Object decode(ProtoReader reader) throws IOException {
            Map objects = new LinkedHashMap();
            Map references = new LinkedHashMap();
            EntityTypeMap metadata = null;
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. Each occurrence of tag 1 or 2 is
            // decoded and merged with putAll, so entries spread over many occurrences accumulate,
            // and a repeated key keeps the later value.
            for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
                switch (tag) {
                    case 1:
                        objects.putAll((Map) entitiesAdapter.decode(reader));
                        break;
                    case 2:
                        references.putAll((Map) entitiesAdapter.decode(reader));
                        break;
                    case 3:
                        // A second occurrence of tag 3 replaces the first.
                        metadata = (EntityTypeMap) EntityTypeMap.ADAPTER.decode(reader);
                        break;
                    default:
                        // Unknown tags are kept, so endMessageAndGetUnknownFields returns them and
                        // encode writes them back.
                        reader.readUnknownField(tag);
                }
            }
            return new EntityDescriptor(objects, references, metadata, reader.endMessageAndGetUnknownFields(token));
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            EntityDescriptor it = (EntityDescriptor) value;
            entitiesAdapter.encodeWithTag(writer, 1, it.objects);
            entitiesAdapter.encodeWithTag(writer, 2, it.references);
            EntityTypeMap.ADAPTER.encodeWithTag(writer, 3, it.metadata);
            writer.writeBytes(it.unknownFields());
        }

        @Override
        public void encode(ReverseProtoWriter writer, Object value) throws IOException {
            EntityDescriptor it = (EntityDescriptor) value;
            // ReverseProtoWriter builds its output back to front, so writing the unknown fields
            // first and tag 1 last yields the same byte order as the forward encode.
            writer.writeBytes(it.unknownFields());
            EntityTypeMap.ADAPTER.encodeWithTag(writer, 3, it.metadata);
            entitiesAdapter.encodeWithTag(writer, 2, it.references);
            entitiesAdapter.encodeWithTag(writer, 1, it.objects);
        }

        @Override
        public int encodedSize(Object value) {
            EntityDescriptor it = (EntityDescriptor) value;
            // Must agree with what encode writes, since length-delimited framing of this message
            // relies on it.
            return entitiesAdapter.encodedSizeWithTag(1, it.objects) + entitiesAdapter.encodedSizeWithTag(2, it.references)
                    + EntityTypeMap.ADAPTER.encodedSizeWithTag(3, it.metadata) + it.unknownFields().size();
        }

        @Override
        public Object redact(Object value) {
            throw new UnsupportedOperationException("EntityDescriptor is not redacted");
        }
    }
}
