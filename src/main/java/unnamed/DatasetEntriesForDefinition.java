package unnamed;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Message holding a map of entries plus an optional latest value. Unknown fields are kept so they
 * round-trip.
 */
public final class DatasetEntriesForDefinition extends Message {
    public static final DatasetEntriesForDefinitionAdapter ADAPTER = new DatasetEntriesForDefinitionAdapter(Reflection.getOrCreateKotlinClass(DatasetEntriesForDefinition.class));
    public final Map entries;
    public final String latest;

    public DatasetEntriesForDefinition(Map map, String str, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.entries = Internal.immutableCopyOf("entries", map);
        this.latest = str;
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
        DatasetEntriesForDefinition datasetEntriesForDefinition = (DatasetEntriesForDefinition) obj;
        // Unknown fields count toward equality, so two messages with the same entries can still
        // differ.
        return Objects2.areEqual(unknownFields(), datasetEntriesForDefinition.unknownFields()) && Objects2.areEqual(this.entries, datasetEntriesForDefinition.entries) && Objects2.areEqual(this.latest, datasetEntriesForDefinition.latest);
    }

    public final int hashCode() {
        // A hash of 0 means "not yet computed". A real hash of 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The unknown-fields hash is scaled by 37 and then mixed with the entries map.
        int hashCode = Formatter2.combineHash(this.entries, unknownFields().hashCode() * 37, 37);
        String str = this.latest;
        int hashCode2 = hashCode + (str != null ? str.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public final String toString() {
        ArrayList arrayList = new ArrayList();
        Map map = this.entries;
        // An empty map and a null latest are left out of toString entirely.
        if (!map.isEmpty()) {
            arrayList.add("entries=" + map);
        }
        String str = this.latest;
        if (str != null) {
            // latest is passed through Util.sanitize before it is printed.
            arrayList.add("latest=".concat(Internal.sanitize(str)));
        }
        return Collections2.joinToString(arrayList, ", ", "DatasetEntriesForDefinition{", "}", null, 56);
    }
}
