/*
 * Wire protobuf message describing a dataset definition, with ADAPTER handling its proto3 wire
 * form. Equality compares the unknown fields and then each declared field, hashCode computes once
 * and caches into the inherited hashCode field, and toString lists the set fields under their
 * proto field names. Builders are not supported, so new instances are made through the
 * constructor.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class DatasetDefinitionProto extends Message {

    /**
     * Created in the static block at the end of the class, which runs before any constructor, so
     * the super call receives it.
     */
    public static final DatasetDefinitionAdapter ADAPTER;
    public final long created;

    public final String info;
    public final long updated;
    public final int redundantCopies;

    public final UuidProto id;

    public final UuidProto device;

    public final DatasetVersions existingVersions;

    public final DatasetVersions removedVersions;

    public DatasetDefinitionProto(
            UuidProto id,
            String info,
            UuidProto device,
            int redundantCopies,
            DatasetVersions existingVersions,
            DatasetVersions removedVersions,
            long created,
            long updated,
            ByteString unknownFields
    ) {
        // The unknownFields bytes are kept by Message and take part in equals and hashCode.
        super(ADAPTER, unknownFields);
        this.id = id;
        this.info = info;
        this.device = device;
        this.redundantCopies = redundantCopies;
        this.existingVersions = existingVersions;
        this.removedVersions = removedVersions;
        this.created = created;
        this.updated = updated;
    }

    @Override
    public final Message.Builder newBuilder() {
        // Throws on every call; a changed copy has to be made through the constructor.
        throw new UnsupportedOperationException("Builders are not used for DatasetDefinitionProto");
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof DatasetDefinitionProto))
            return false;
        DatasetDefinitionProto other = (DatasetDefinitionProto) obj;
        // Two messages with identical declared fields but different unknown bytes are unequal.
        if (!Objects2.areEqual(unknownFields(), other.unknownFields()))
            return false;
        if (!Objects2.areEqual(id, other.id))
            return false;
        if (!Objects2.areEqual(info, other.info))
            return false;
        if (!Objects2.areEqual(device, other.device))
            return false;
        if (redundantCopies != other.redundantCopies)
            return false;
        if (!Objects2.areEqual(existingVersions, other.existingVersions))
            return false;
        if (!Objects2.areEqual(removedVersions, other.removedVersions))
            return false;
        if (created != other.created)
            return false;
        if (updated != other.updated)
            return false;
        return true;
    }

    public int hashCode() {
        // The hash is cached in hashCode, where 0 means not yet computed. A hash that really
        // comes out as 0 is therefore recomputed on every call. Caching is valid only because
        // every field is final.
        int i = this.hashCode;
        if (i == 0) {
            // Each step adds one field's hash and multiplies by 37, starting from the unknown
            // fields; a null message field adds 0.
            i = unknownFields().hashCode() * 37;
            i = (i + (id != null ? id.hashCode() : 0)) * 37;
            i = HashMixer.mixString(info, i, 37);
            i = (i + (device != null ? device.hashCode() : 0)) * 37;
            i = HashMixer.mixInt(redundantCopies, i, 37);
            i = (i + (existingVersions != null ? existingVersions.hashCode() : 0)) * 37;
            i = HashMixer.mixLong((i + (removedVersions != null ? removedVersions.hashCode() : 0)) * 37, 37, created);
            // updated is added last with no further multiply, ending the chain.
            i = Long.hashCode(updated) + i;
            this.hashCode = i;
        }
        return i;
    }

    public String toString() {
        ArrayList parts = new ArrayList();
        // Null message fields (id, device and the two version sets) are left out, while info and
        // the three scalars always appear.
        if (id != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("id=");
            sb.append(id);
            parts.add(sb.toString());
        }
        StringBuilder sb = new StringBuilder();
        sb.append("info=");
        sb.append(Internal.sanitize(info));
        parts.add(sb.toString());
        if (device != null) {
            sb = new StringBuilder();
            sb.append("device=");
            sb.append(device);
            parts.add(sb.toString());
        }
        sb = new StringBuilder();
        sb.append("redundant_copies=");
        sb.append(redundantCopies);
        parts.add(sb.toString());
        if (existingVersions != null) {
            sb = new StringBuilder();
            sb.append("existing_versions=");
            sb.append(existingVersions);
            parts.add(sb.toString());
        }
        if (removedVersions != null) {
            sb = new StringBuilder();
            sb.append("removed_versions=");
            sb.append(removedVersions);
            parts.add(sb.toString());
        }
        sb = new StringBuilder();
        sb.append("created=");
        sb.append(created);
        parts.add(sb.toString());
        sb = new StringBuilder();
        sb.append("updated=");
        sb.append(updated);
        parts.add(sb.toString());
        // With id, device and both version sets null, the result has the form
        // DatasetDefinition{info=…, redundant_copies=2, created=5, updated=7}, using the message
        // name without the Proto suffix.
        return Collections2.joinToString(parts, ", ", "DatasetDefinition{", "}", null, 56);
    }

    static {
        KClass type = Reflection.getOrCreateKotlinClass(DatasetDefinitionProto.class);
        // The adapter is bound to this class's KClass with length-delimited encoding and proto3
        // syntax.
        ADAPTER = new DatasetDefinitionAdapter(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
    }
}
