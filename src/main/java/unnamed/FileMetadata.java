/*
 * Wire message for file metadata: path, size, link, hidden flag, created and updated times, owner,
 * group, permissions, checksum, compression and a crates map, plus the unknown fields kept by the
 * base Message. Encoding goes through the shared FileMetadataAdapter handed to the superclass, and
 * builders are refused. Equality, the cached hash and the text form cover the same fields, and
 * unknown fields count in equality and hash.
 */
package unnamed;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

public final class FileMetadata extends Message {
    /**
     * One adapter for the class, built from its Kotlin class object and passed to the superclass
     * by every instance.
     */
    public static final FileMetadataAdapter ADAPTER =
            new FileMetadataAdapter(Reflection.getOrCreateKotlinClass(FileMetadata.class));

    public final String path;
    public final long size;
    public final String link;
    public final boolean isHidden;
    public final long created;
    public final long updated;
    public final String owner;
    public final String group;
    public final String permissions;
    public final ByteString checksum;
    public final String compression;
    public final Map crates;

    /**
     * The parameter order differs from the field order because crates comes before compression, so
     * positional callers must follow this signature.
     */
    public FileMetadata(String path, long size, String link, boolean isHidden, long created, long updated, String owner, String group, String permissions, ByteString checksum, Map crates, String compression, ByteString unknownFields) {
        super(ADAPTER, unknownFields);

        this.path = path;
        this.size = size;
        this.link = link;
        this.isHidden = isHidden;
        this.created = created;
        this.updated = updated;
        this.owner = owner;
        this.group = group;
        this.permissions = permissions;
        this.checksum = checksum;
        this.compression = compression;
        // Wire's immutableCopyOf stores an unmodifiable copy of the map and uses the field name in
        // its error messages.
        this.crates = Internal.immutableCopyOf("crates", crates);
    }

    @Override
    public final Message.Builder newBuilder() {
        // Always throws, so callers must build instances with the constructor.
        throw new UnsupportedOperationException("Builders are not used for FileMetadata");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FileMetadata)) {
            return false;
        } else {
            ByteString ownUnknown = this.unknownFields();
            FileMetadata that = (FileMetadata) other;
            // Unknown fields are compared first, so two messages with the same known fields but
            // different unknown bytes are unequal.
            if (!Objects2.areEqual(ownUnknown, that.unknownFields())) {
                return false;
            } else if (!Objects2.areEqual(this.path, that.path)) {
                return false;
            } else if (this.size != that.size) {
                return false;
            } else if (!Objects2.areEqual(this.link, that.link)) {
                return false;
            } else if (this.isHidden != that.isHidden) {
                return false;
            } else if (this.created != that.created) {
                return false;
            } else if (this.updated != that.updated) {
                return false;
            } else if (!Objects2.areEqual(this.owner, that.owner)) {
                return false;
            } else if (!Objects2.areEqual(this.group, that.group)) {
                return false;
            } else if (!Objects2.areEqual(this.permissions, that.permissions)) {
                return false;
            } else if (!Objects2.areEqual(this.checksum, that.checksum)) {
                return false;
            } else if (!Objects2.areEqual(this.crates, that.crates)) {
                return false;
            } else {
                return Objects2.areEqual(this.compression, that.compression);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose real hash is 0 recomputes it on each call and still gets the same value.
        int result = this.hashCode;
        if (result == 0) {
            // Every step passes 37 as the multiplier, and fields are mixed in the same order that
            // equals compares them, so equal messages hash alike.
            int base = this.unknownFields().hashCode() * 37;
            int withSize = HashMixer.mixLong(HashCombiner.mixString(this.path, base, 37), 37, this.size);
            int withLink = HashCombiner.mixString(this.link, withSize, 37);
            int withUpdated = HashMixer.mixLong(
                    HashMixer.mixLong((Boolean.hashCode(this.isHidden) + withLink) * 37, 37, this.created),
                    37, this.updated);
            int withOwner = HashCombiner.mixString(this.owner, withUpdated, 37);
            int withGroup = HashCombiner.mixString(this.group, withOwner, 37);
            int withPermissions = HashCombiner.mixString(this.permissions, withGroup, 37);
            // checksum and compression have hashCode called on them directly, so both must be
            // non-null for hashing.
            int withChecksum = (this.checksum.hashCode() + withPermissions) * 37;
            int withCrates = HashCombiner.mixMap(this.crates, withChecksum, 37);
            // The assignment stores the result in the cache and returns it in one step.
            return this.hashCode = this.compression.hashCode() + withCrates;
        }
        return result;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        // Strings go through Wire's sanitize, while numbers, flags and the checksum are appended
        // as they are.
        parts.add("path=" + Internal.sanitize(this.path));
        parts.add("size=" + this.size);
        parts.add("link=" + Internal.sanitize(this.link));
        parts.add("isHidden=" + this.isHidden);
        parts.add("created=" + this.created);
        parts.add("updated=" + this.updated);
        parts.add("owner=" + Internal.sanitize(this.owner));
        parts.add("group=" + Internal.sanitize(this.group));
        parts.add("permissions=" + Internal.sanitize(this.permissions));
        parts.add("checksum=" + this.checksum);
        // An empty crates map is left out, so the text shows crates only when the map has entries.
        if (!this.crates.isEmpty()) {
            parts.add("crates=" + this.crates);
        }

        parts.add("compression=" + Internal.sanitize(this.compression));
        // Joins the parts with a comma and a space inside FileMetadata{ and }, giving for example
        // FileMetadata{path=..., size=10, ...}.
        return Collections2.joinToString(parts, ", ", "FileMetadata{", "}", null, 56);
    }
}
