/*
 * Holds eight metadata fields of one file-system entry as an immutable proto3 Wire message, with
 * the bytes for it read and written by the shared ADAPTER. Decoded instances also keep any unknown
 * fields. Equality and hashing cover those unknown fields as well, so two instances with the same
 * eight values but different unknown bytes are not equal. Builders are not supported, so instances
 * come only from the constructor, for example from FileSignatureAdapter.decode.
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
 * Proto form of a directory's metadata: path, link target, hidden flag, created/updated times (epoch seconds), owner, group and permissions.
 */
public final class FileSignature extends Message {
    /**
     * Single adapter shared by every instance and handed to the Message superclass. Its identity
     * argument is null.
     */
    public static final FileSignatureAdapter ADAPTER = new FileSignatureAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(FileSignature.class), Syntax.PROTO_3, null);

    /**
     * Instances made by the adapter's decode hold "" for an absent string field, and 0 or false
     * for an absent number or flag, so those fields are not null.
     */
    public final String path;
    public final String link;
    public final boolean isHidden;
    public final long created;
    public final long updated;
    public final String owner;
    public final String group;
    public final String permissions;

    public FileSignature(String path, String link, boolean isHidden, long created, long updated, String owner, String group, String permissions, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.path = path;
        this.link = link;
        this.isHidden = isHidden;
        this.created = created;
        this.updated = updated;
        this.owner = owner;
        this.group = group;
        this.permissions = permissions;
    }

    @Override
    public Message.Builder newBuilder() {
        // Any change needs a new instance built through the constructor.
        throw new UnsupportedOperationException("Builders are not used for FileSignature");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FileSignature)) {
            return false;
        }
        FileSignature that = (FileSignature) other;
        // Unknown fields are compared first. The primitive fields are boxed by Objects.equals and
        // compared by value.
        return unknownFields().equals(that.unknownFields())
                && Objects.equals(path, that.path)
                && Objects.equals(link, that.link)
                && Objects.equals(isHidden, that.isHidden)
                && Objects.equals(created, that.created)
                && Objects.equals(updated, that.updated)
                && Objects.equals(owner, that.owner)
                && Objects.equals(group, that.group)
                && Objects.equals(permissions, that.permissions);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
        // hash that really comes out as 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Objects.hashCode(path);
            result = result * 37 + Objects.hashCode(link);
            result = result * 37 + Objects.hashCode(isHidden);
            result = result * 37 + Objects.hashCode(created);
            result = result * 37 + Objects.hashCode(updated);
            result = result * 37 + Objects.hashCode(owner);
            result = result * 37 + Objects.hashCode(group);
            result = result * 37 + Objects.hashCode(permissions);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        parts.add("path=" + path);
        parts.add("link=" + link);
        parts.add("isHidden=" + isHidden);
        parts.add("created=" + created);
        parts.add("updated=" + updated);
        parts.add("owner=" + owner);
        parts.add("group=" + group);
        parts.add("permissions=" + permissions);
        // The text is labelled DirectoryMetadata and leaves out unknown fields.
        return "DirectoryMetadata{" + String.join(", ", parts) + "}";
    }
}
