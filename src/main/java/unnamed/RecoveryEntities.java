package unnamed;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

public final class RecoveryEntities extends Message {
    public static final RecoveryEntitiesAdapter SERIALIZER = new RecoveryEntitiesAdapter(Reflection.getOrCreateKotlinClass(RecoveryEntities.class));
    public final List examined;
    public final Map collected;
    public final Map pending;
    public final Map processed;
    public final List metadataApplied;
    public final Map failed;

    public RecoveryEntities(List list, Map map, Map map2, Map map3, List list2, Map map4, ByteString typeNameArray) {
        super(SERIALIZER, typeNameArray);
        list.getClass();
        map.getClass();
        map2.getClass();
        map3.getClass();
        list2.getClass();
        map4.getClass();
        typeNameArray.getClass();
        this.examined = Internal.immutableCopyOf("examined", list);
        this.collected = Internal.immutableCopyOf("collected", map);
        this.pending = Internal.immutableCopyOf("pending", map2);
        this.processed = Internal.immutableCopyOf("processed", map3);
        this.metadataApplied = Internal.immutableCopyOf("metadataApplied", list2);
        this.failed = Internal.immutableCopyOf("failed", map4);
    }

    @Override
    public final Message.Builder newBuilder() {
        throw new UnsupportedOperationException("Builders are not used for RecoveryEntities");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecoveryEntities)) {
            return false;
        }
        ByteString typeNames = unknownFields();
        RecoveryEntities recoveryEntities = (RecoveryEntities) obj;
        if (!Objects2.areEqual(typeNames, recoveryEntities.unknownFields())) {
            return false;
        }
        if (!Objects2.areEqual(this.examined, recoveryEntities.examined)) {
            return false;
        }
        if (!Objects2.areEqual(this.collected, recoveryEntities.collected)) {
            return false;
        }
        if (!Objects2.areEqual(this.pending, recoveryEntities.pending)) {
            return false;
        }
        if (!Objects2.areEqual(this.processed, recoveryEntities.processed)) {
            return false;
        }
        if (!Objects2.areEqual(this.metadataApplied, recoveryEntities.metadataApplied)) {
            return false;
        }
        if (!Objects2.areEqual(this.failed, recoveryEntities.failed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int hash = unknownFields().hashCode() * 37;
        int withExamined = FipsStatus.hashList(this.examined, hash, 37);
        int withCollected = FipsStatus.hashMap(this.collected, withExamined, 37);
        int withPending = FipsStatus.hashMap(this.pending, withCollected, 37);
        int withProcessed = FipsStatus.hashMap(this.processed, withPending, 37);
        int withMetadataApplied = FipsStatus.hashList(this.metadataApplied, withProcessed, 37);
        int result = this.failed.hashCode() + withMetadataApplied;
        this.hashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList<>();
        List list = this.examined;
        if (!list.isEmpty()) {
            arrayList.add("examined=" + Internal.sanitize(list));
        }
        Map map = this.collected;
        if (!map.isEmpty()) {
            arrayList.add("collected=" + map);
        }
        Map map2 = this.pending;
        if (!map2.isEmpty()) {
            arrayList.add("pending=" + map2);
        }
        Map map3 = this.processed;
        if (!map3.isEmpty()) {
            arrayList.add("processed=" + map3);
        }
        List list2 = this.metadataApplied;
        if (!list2.isEmpty()) {
            arrayList.add("metadataApplied=" + Internal.sanitize(list2));
        }
        Map map4 = this.failed;
        if (!map4.isEmpty()) {
            arrayList.add("failed=" + map4);
        }
        return Collections2.joinToString(arrayList, ", ", "RecoveryEntities{", "}", null, 56);
    }
}
