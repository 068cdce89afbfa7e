/*
 * A proto3 message with no declared fields, whose whole content is its unknown-field bytes;
 * PresentUpdatedEntryAdapter reads and writes it.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Field-less proto message 'PresentUpdated{}' marking an entity as updated; identity rests only
 * on its unknown fields.
 */
public final class PresentUpdatedEntry extends Message {
    public static final PresentUpdatedEntryAdapter ADAPTER = new PresentUpdatedEntryAdapter(FieldEncoding.LENGTH_DELIMITED,
            Reflection.getOrCreateKotlinClass(PresentUpdatedEntry.class), Syntax.PROTO_3, null);

    public PresentUpdatedEntry(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for PresentUpdatedEntry");
    }

    @Override
    public boolean equals(Object other) {
        // Equality and the hash use only the unknown fields, so two instances decoded from the
        // same bytes are equal and hash alike.
        return other == this || (other instanceof PresentUpdatedEntry && unknownFields().equals(((PresentUpdatedEntry) other).unknownFields()));
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        // The text stays the same whatever unknown bytes the message holds.
        return "PresentUpdated{}";
    }
}
