/*
 * Holds the navigation arguments of a dataset entry details screen: an entry UUID and a filter
 * string. fromBundle reads both from a Bundle and reports through ExceptionThrower when entry is
 * absent or null, or when filter is absent. equals, hashCode and toString treat the pair as a
 * value.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.UUID;

import androidx.navigation.NavArgs;

public final class DatasetEntryDetailsArgs implements NavArgs {

    public final UUID entry;
    public final String filter;

    public DatasetEntryDetailsArgs(UUID entryId, String filter) {
        this.entry = entryId;
        this.filter = filter;
    }

    public static final DatasetEntryDetailsArgs fromBundle(Bundle bundle) {
        // A null bundle fails here with NullPointerException before anything is read.
        bundle.getClass();
        // The bundle's class loader is set so the object stored under "entry" can be deserialized.
        bundle.setClassLoader(DatasetEntryDetailsArgs.class.getClassLoader());
        if (!bundle.containsKey("entry")) {
            ExceptionThrower.throwIllegalArgumentConcat("Required argument \"entry\" is missing and does not have an android:defaultValue");
            return null;
        } else {
            // UUID implements Serializable, so this check always passes.
            if (!Parcelable.class.isAssignableFrom(UUID.class) && !Serializable.class.isAssignableFrom(UUID.class)) {
                ExceptionThrower.throwUnsupportedWithMessage(UUID.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
            UUID entry = (UUID) bundle.get("entry");
            if (entry == null) {
                ExceptionThrower.throwIllegalArgumentConcat("Argument \"entry\" is marked as non-null but was passed a null value.");
                return null;
            } else {
                String filter;
                if (bundle.containsKey("filter")) {
                    // filter may be null; only the key has to be present.
                    filter = bundle.getString("filter");
                } else {
                    ExceptionThrower.throwIllegalArgumentConcat("Required argument \"filter\" is missing and does not have an android:defaultValue");
                    return null;
                }
                return new DatasetEntryDetailsArgs(entry, filter);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DatasetEntryDetailsArgs)) {
            return false;
        } else {
            DatasetEntryDetailsArgs args = (DatasetEntryDetailsArgs) other;
            // filter may be null, so it is compared with a null-aware helper.
            return entry.equals(args.entry) && Objects2.areEqual(filter, args.filter);
        }
    }

    @Override
    public final int hashCode() {
        int i = entry.hashCode();
        String value = filter;
        int filterHash = 0;
        if (value != null) {
            filterHash = value.hashCode();
        }
        // The result is 31 times the entry hash plus the filter hash, and a null filter counts as
        // 0.
        return 31 * i + filterHash;
    }

    @Override
    public final String toString() {
        return "DatasetEntryDetailsFragmentArgs(entry=" + entry + ", filter=" + filter + ")";
    }
}
