package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BackupStateCollection extends BackupBase {

    public static final BackupStateCollectionAdapter ADAPTER;
    public final Map collection;

    static {
        ClassRef classRef = ReflectionSupport.factory.getClassReference(BackupStateCollection.class);
        ADAPTER = new BackupStateCollectionAdapter(classRef);
    }

    public BackupStateCollection(Map collection, TypeNameArray manifest) {
        super(ADAPTER, manifest);
        // The manifest is passed to the base constructor before this check runs, because super
        // must come first.
        collection.getClass();
        manifest.getClass();

        this.collection = ChannelConsumer.immutableCopyOf("collection", collection);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof BackupStateCollection)) {
            return false;
        } else {
            TypeNameArray key = this.unknownFields();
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
        // A cachedHashCode of 0 means the hash has not been computed yet, so a real hash of 0 is
        // recomputed on every call.
        int result = this.cachedHashCode;
        if (result == 0) {
            // The hash combines unknownFields and collection with multiplier 37, the same two
            // values that equals compares.
            result = this.unknownFields().hashCode() * 37 + this.collection.hashCode();
            this.cachedHashCode = result;
        }

        return result;
    }

    public final String toString() {
        List<String> list = new ArrayList<>();
        // An empty collection adds no entry to the output.
        if (!this.collection.isEmpty()) {
            list.add("collection=" + this.collection);
        }

        return CollectionUtils.joinToString(list, ", ", "BackupStateCollection{", "}", null, 56);
    }
}
