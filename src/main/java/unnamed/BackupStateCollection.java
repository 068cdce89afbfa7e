/*
 * Wire protobuf message that holds a map of backup states together with the raw bytes of any
 * unknown fields. The shared static ADAPTER handles encoding and decoding and is also passed to
 * the Message base class. Two instances are equal only when both their unknown fields and their
 * maps are equal. The hash is cached in the inherited hashCode field. Builders are not supported,
 * so instances can only come from the constructor.
 */
package unnamed;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class BackupStateCollection extends Message {

    /**
     * Created once in the static block and handed to every instance's super constructor.
     */
    public static final ProtoMapAdapter ADAPTER;
    public final Map collection;

    static {
        KClass classRef = Reflection.getOrCreateKotlinClass(BackupStateCollection.class);
        ADAPTER = new ProtoMapAdapter(classRef);
    }

    public BackupStateCollection(Map collection, ByteString manifest) {
        super(ADAPTER, manifest);
        // The getClass calls act as null checks: a null map or null bytes throws
        // NullPointerException before the copy is made.
        collection.getClass();
        manifest.getClass();

        // Wire's Internal.immutableCopyOf gets the name "collection" for use in its error
        // messages.
        this.collection = Internal.immutableCopyOf("collection", collection);
    }

    @Override
    public final Message.Builder newBuilder() {
        // Always throws, so callers must build instances through the constructor.
        throw new UnsupportedOperationException("Builders are not used for BackupStateCollection");
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof BackupStateCollection)) {
            return false;
        } else {
            ByteString key = this.unknownFields();
            BackupStateCollection other1 = (BackupStateCollection) other;
            if (!Objects2.areEqual(key, other1.unknownFields())) {
                return false;
            } else if (!Objects2.areEqual(this.collection, other1.collection)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // A hashCode of 0 means the hash has not been computed yet, so a real hash of 0 is
        // recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            // For example, an unknown-fields hash of 2 and a map hash of 5 give 2 * 37 + 5 = 79.
            result = this.unknownFields().hashCode() * 37 + this.collection.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public final String toString() {
        List<String> list = new ArrayList<>();
        if (!this.collection.isEmpty()) {
            list.add("collection=" + this.collection);
        }

        // An empty map adds no entry, which gives "BackupStateCollection{}". One entry gives a
        // form such as "BackupStateCollection{collection={a=b}}".
        return CollectionUtils.joinToString(list, ", ", "BackupStateCollection{", "}", null, 56);
    }
}
