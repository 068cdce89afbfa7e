package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PresentExistingEntry extends BackupBase {
    public static final FieldDescriptor DESCRIPTOR;
    public final EntryData entry;

    public PresentExistingEntry(EntryData entry, TypeNameArray unknownFields) {
        super(DESCRIPTOR, unknownFields);
        this.entry = entry;
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }
        if(!(obj instanceof PresentExistingEntry)) {
            return false;
        }
        if(!Objects2.equal(getUnknownFields(), ((PresentExistingEntry)obj).getUnknownFields())) {
            return false;
        }
        if(!Objects2.equal(this.entry, ((PresentExistingEntry)obj).entry)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in hash, and 0 means not yet computed, so a hash that really is 0 is
        // recomputed on every call.
        int hashCode = this.hash;
        if(hashCode == 0) {
            // The hash is the unknownFields hash times 37 plus the entry hash, and a null entry
            // counts as 0.
            int hashCode2 = getUnknownFields().hashCode() * 37;
            final EntryData entry = this.entry;
            hashCode = hashCode2 + (entry != null ? entry.hashCode() : 0);
            this.hash = hashCode;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        final List parts = new ArrayList();
        final EntryData entry = this.entry;
        // A null entry is left out, which gives "PresentExisting{}".
        if(entry != null) {
            parts.add("entry="+entry);
        }
        return CollectionFunctions.joinToString(parts, ", ", "PresentExisting{", "}", null, 56);
    }

    static {
        // The descriptor is built once, when the class loads.
        DESCRIPTOR = new FieldDescriptor(WireType.LENGTH_DELIMITED, ReflectionFactory.INSTANCE.typeOf(PresentExistingEntry.class), Syntax.PROTO_3, null);
    }
}
