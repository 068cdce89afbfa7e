/*
 * Converts EntityState to and from protobuf bytes. Each of field numbers 1, 2 and 3 holds one
 * optional message (PresentNew, PresentExistingEntry, PresentUpdatedEntry), and each is handled by
 * that type's own adapter. encodedSize, both encode methods and decode walk the same three fields.
 * Unknown fields read on decode are written back on encode, so a message passes through unchanged.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.reflect.KClass;
import okio.ByteString;

/**
 * Wire adapter for EntityState (oneof 1: present_new, 2: present_existing, 3: present_updated).
 */
public final class EntityStateAdapter extends ProtoAdapter<EntityState> {
    public EntityStateAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object identity) {
        // Passes null as the type URL. The identity value is passed through after a cast to
        // EntityState.
        super(encoding, type, null, syntax, (EntityState) identity);
    }

    @Override
    public int encodedSize(EntityState value) {
        // In Wire a null field has a tagged size of zero, so only set fields count. Unknown bytes
        // add their raw length.
        return value.unknownFields().size()
                + PresentNew.ADAPTER.encodedSizeWithTag(1, value.presentNew)
                + PresentExistingEntry.DESCRIPTOR.encodedSizeWithTag(2, value.presentexisting)
                + PresentUpdatedEntry.ADAPTER.encodedSizeWithTag(3, value.presentupdated);
    }

    @Override
    public void encode(ProtoWriter writer, EntityState value) throws IOException {
        PresentNew.ADAPTER.encodeWithTag(writer, 1, value.presentNew);
        PresentExistingEntry.DESCRIPTOR.encodeWithTag(writer, 2, value.presentexisting);
        PresentUpdatedEntry.ADAPTER.encodeWithTag(writer, 3, value.presentupdated);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, EntityState value) throws IOException {
        // ReverseProtoWriter fills its buffer from the end. Writing unknown fields first and field
        // 1 last gives the same byte order as the forward encode: 1, 2, 3, then unknown.
        writer.writeBytes(value.unknownFields());
        PresentUpdatedEntry.ADAPTER.encodeWithTag(writer, 3, value.presentupdated);
        PresentExistingEntry.DESCRIPTOR.encodeWithTag(writer, 2, value.presentexisting);
        PresentNew.ADAPTER.encodeWithTag(writer, 1, value.presentNew);
    }

    @Override
    public EntityState decode(ProtoReader reader) throws IOException {
        PresentNew presentNew = null;
        PresentExistingEntry presentExisting = null;
        PresentUpdatedEntry presentUpdated = null;
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. A field number seen twice keeps its last
        // value, and each of the three stays null when absent.
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            if (tag == 1) {
                presentNew = PresentNew.ADAPTER.decode(reader);
            } else if (tag == 2) {
                presentExisting = PresentExistingEntry.DESCRIPTOR.decode(reader);
            } else if (tag == 3) {
                presentUpdated = PresentUpdatedEntry.ADAPTER.decode(reader);
            } else {
                // Unknown fields must be read here so the reader can hand them back at
                // endMessageAndGetUnknownFields.
                reader.readUnknownField(tag);
            }
        }
        return new EntityState(presentNew, presentExisting, presentUpdated, reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public EntityState redact(EntityState value) {
        // Keeps all three fields and drops only the unknown bytes.
        return new EntityState(value.presentNew, value.presentexisting, value.presentupdated, ByteString.EMPTY);
    }
}
