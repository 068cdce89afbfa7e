package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Array helpers.
 */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** A fixed-size list of the array's elements. */
    public static List toList(Object[] items) {
        return Arrays.asList(items);
    }

    /** A copy of length bytes of the array from offset. */
    public static byte[] copyRange(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, offset + length);
    }

    /**
     * The filesystem metadata held in its proto form: each path's EntityState read back as
     * NewState, ExistingEntry or UpdatedState (the reverse of EntryPutter kind 0). A state with none
     * of the three set, or a missing proto, gives a Failure.
     */
    public static Try decodeMetadata(EntityTypeMap proto) {
        if (proto == null) {
            return new Failure(new IllegalArgumentException("Expected filesystem metadata but none was provided"));
        }
        Map entities = new LinkedHashMap();
        for (Object item : proto.entities.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            EntityState state = (EntityState) entry.getValue();
            if (state.presentNew != null) {
                entities.put(entry.getKey(), NewState.INSTANCE);
            } else if (state.presentexisting != null && state.presentexisting.entry != null) {
                UuidProto id = state.presentexisting.entry;
                entities.put(entry.getKey(), new ExistingEntry(new UUID(id.mostSignificantBits, id.leastSignificantBits)));
            } else if (state.presentupdated != null) {
                entities.put(entry.getKey(), UpdatedState.INSTANCE);
            } else {
                return new Failure(new IllegalArgumentException("Expected entity state for [" + entry.getKey() + "] but none was provided"));
            }
        }
        return new Success(new FilesystemMetadata(entities));
    }
}
