/*
 * Immutable proto3 message that holds one integer version count plus any unknown fields kept from
 * decoding, with the shared DESCRIPTOR adapter handed to the Message base. Equality and hashing
 * cover both the unknown fields and the count, while the text form shows only the count.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

public final class AtMostVersions extends Message {

    public static final AtMostVersionsAdapter DESCRIPTOR =
            new AtMostVersionsAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(AtMostVersions.class), Syntax.PROTO_3, null);

    public final int versions;

    public AtMostVersions(final int versions, final ByteString unknownFields) {
        super(DESCRIPTOR, unknownFields);
        this.versions = versions;
    }

    @Override
    public final Message.Builder newBuilder() {
        // Instances come only from the constructor, so asking for a builder always fails.
        throw new UnsupportedOperationException("Builders are not used for AtMostVersions");
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) return true;
        if (!(other instanceof AtMostVersions)) return false;
        return Objects2.equal(unknownFields(), ((AtMostVersions) other).unknownFields()) && versions == ((AtMostVersions) other).versions;
    }

    @Override
    public final int hashCode() {
        var result = hashCode;
        // A stored hash of 0 means not yet computed, so a message whose real hash is 0 recomputes
        // it on every call; caching works because both inputs never change after construction.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = (result * 37) + Integer.hashCode(versions);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        final var entries = new ArrayList<String>();
        entries.add("versions" + "=" + versions);
        // The text uses the prefix AtMost{ rather than the class name, so versions 3 reads as
        // versions=3 inside it.
        return Collections2.join(entries, ", ", "AtMost{", "}", null, 56);
    }
}
