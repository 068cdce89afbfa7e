package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RecoveryEntities extends BackupBase {
    public static final RecoveryEntitiesAdapter SERIALIZER = new RecoveryEntitiesAdapter(ReflectionFactory.INSTANCE.kotlinClass(RecoveryEntities.class));
    public final List examined;
    public final Map collected;
    public final Map pending;
    public final Map processed;
    public final List metadataApplied;
    public final Map failed;

    public RecoveryEntities(List list, Map map, Map map2, Map map3, List list2, Map map4, TypeNameArray typeNameArray) {
        super(SERIALIZER, typeNameArray);
        list.getClass();
        map.getClass();
        map2.getClass();
        map3.getClass();
        list2.getClass();
        map4.getClass();
        typeNameArray.getClass();
        this.examined = ChannelConsumer.immutableList("examined", list);
        this.collected = ChannelConsumer.immutableMap("collected", map);
        this.pending = ChannelConsumer.immutableMap("pending", map2);
        this.processed = ChannelConsumer.immutableMap("processed", map3);
        this.metadataApplied = ChannelConsumer.immutableList("metadataApplied", list2);
        this.failed = ChannelConsumer.immutableMap("failed", map4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecoveryEntities)) {
            return false;
        }
        TypeNameArray typeNames = typeNames();
        RecoveryEntities recoveryEntities = (RecoveryEntities) obj;
        if (!Objects2.areEqual(typeNames, recoveryEntities.typeNames())) {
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
        int cached = this.cachedHashCode;
        if (cached != 0) {
            return cached;
        }
        int hash = typeNames().hashCode() * 37;
        int withExamined = FipsStatus.hashList(this.examined, hash, 37);
        int withCollected = FipsStatus.hashMap(this.collected, withExamined, 37);
        int withPending = FipsStatus.hashMap(this.pending, withCollected, 37);
        int withProcessed = FipsStatus.hashMap(this.processed, withPending, 37);
        int withMetadataApplied = FipsStatus.hashList(this.metadataApplied, withProcessed, 37);
        int result = this.failed.hashCode() + withMetadataApplied;
        this.cachedHashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList<>();
        List list = this.examined;
        if (!list.isEmpty()) {
            arrayList.add("examined=" + ChannelConsumer.sanitize(list));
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
            arrayList.add("metadataApplied=" + ChannelConsumer.sanitize(list2));
        }
        Map map4 = this.failed;
        if (!map4.isEmpty()) {
            arrayList.add("failed=" + map4);
        }
        return Collections2.joinToString(arrayList, ", ", "RecoveryEntities{", "}", null, 56);
    }
}
