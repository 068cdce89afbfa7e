/*
 * Two-argument callback that puts each pair into a shared LinkedHashMap under its String key. Kind
 * 0 first turns a filesystem entity state into an EntityState with empty payloads. Any other kind
 * stores the value unchanged.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import okio.ByteString;

public final class EntryPutter implements Function2 {
    public final int kind;
    public final LinkedHashMap entries;

    public EntryPutter(LinkedHashMap entries, int kind) {
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        Unit unit = Unit.INSTANCE;
        // The key must be a String; anything else throws ClassCastException.
        String path = (String) key;
        switch (this.kind) {
            case 0:
                FilesystemEntityState cacheKey = (FilesystemEntityState) value;
                EntityState state;
                // A new state yields a PresentNew and an existing entry a PresentExistingEntry,
                // each with an empty ByteString.
                if (cacheKey instanceof NewState) {
                    state = new EntityState(new PresentNew(ByteString.EMPTY), null, null, 14);
                } else if (cacheKey instanceof ExistingEntry) {
                    // The entry id goes in as its most and least significant 64-bit halves.
                    UUID entryId = ((ExistingEntry) cacheKey).entryId;
                    state = new EntityState(null,
                            new PresentExistingEntry(new UuidProto(entryId.getMostSignificantBits(),
                            entryId.getLeastSignificantBits()), ByteString.EMPTY), null, 13);
                } else {
                    // Any state that is not new, existing or updated throws, so each new subtype
                    // needs its own branch here.
                    if (!(cacheKey instanceof UpdatedState)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    state = new EntityState(null, null, new PresentUpdatedEntry(ByteString.EMPTY), 11);
                }
                // Putting a path that is already present replaces its value but keeps its first
                // insertion position.
                this.entries.put(path, state);
                return unit;
            default:
                this.entries.put(path, value);
                return unit;
        }
    }
}
