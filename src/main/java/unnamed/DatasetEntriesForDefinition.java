/*
 * Wire message holding a map of entries and an optional latest string, plus unknown fields kept
 * from decoding. Instances come only from the constructor, since newBuilder throws. equals,
 * hashCode and toString all cover entries and latest, and equals and hashCode also cover
 * unknownFields, with the hash cached in the Message superclass field hashCode.
 */
package unnamed;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

public final class DatasetEntriesForDefinition extends Message {
    /**
     * Passed to the Message superclass together with the unknown fields in every constructed
     * instance.
     */
    public static final DatasetEntriesForDefinitionAdapter ADAPTER = new DatasetEntriesForDefinitionAdapter(Reflection.getOrCreateKotlinClass(DatasetEntriesForDefinition.class));
    public final Map entries;
    public final String latest;

    public DatasetEntriesForDefinition(Map entries, String latest, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.entries = Internal.immutableCopyOf("entries", entries);
        this.latest = latest;
    }

    @Override
    public final Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for DatasetEntriesForDefinition");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DatasetEntriesForDefinition)) {
            return false;
        }
        DatasetEntriesForDefinition other = (DatasetEntriesForDefinition) obj;
        return Objects2.areEqual(unknownFields(), other.unknownFields()) && Objects2.areEqual(this.entries, other.entries) && Objects2.areEqual(this.latest, other.latest);
    }

    public final int hashCode() {
        // Zero means not yet computed, so a message whose real hash is 0 recomputes it on every
        // call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Starts from the unknownFields hash times 37, folds in entries through combineHash, then
        // adds the latest hash, which is 0 when latest is null.
        int hash = Formatter2.combineHash(this.entries, unknownFields().hashCode() * 37, 37);
        int result = hash + (this.latest != null ? this.latest.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public final String toString() {
        ArrayList parts = new ArrayList();
        // An empty map and a null latest are left out, so with neither set parts stays empty and
        // only the prefix and suffix are joined.
        if (!this.entries.isEmpty()) {
            parts.add("entries=" + this.entries);
        }
        if (this.latest != null) {
            // latest is passed through Internal.sanitize before it appears in the string.
            parts.add("latest=".concat(Internal.sanitize(this.latest)));
        }
        return Collections2.joinToString(parts, ", ", "DatasetEntriesForDefinition{", "}", null, 56);
    }
}
