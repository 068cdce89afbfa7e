/*
 * Navigation argument holder carrying a single UUID under the key "definition". fromBundle reads
 * it back from a Bundle, and equals, hashCode and toString all work from that one value.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.UUID;

import androidx.navigation.NavArgs;

public final class DatasetDefinitionFormArgs implements NavArgs {

    /**
     * May be null when the bundle stored null under the key.
     */
    public final UUID definition;

    public DatasetDefinitionFormArgs(UUID definition) {
        this.definition = definition;
    }

    /**
     * Reads the required "definition" argument. The class loader is set first so stored values can
     * be deserialized. A missing key throws IllegalArgumentException.
     */
    public static final DatasetDefinitionFormArgs fromBundle(Bundle bundle) {
        // Dereferences the bundle, so a null argument fails here with NullPointerException before
        // any lookup.
        bundle.getClass();
        bundle.setClassLoader(DatasetDefinitionFormArgs.class.getClassLoader());
        if (bundle.containsKey("definition")) {
            // java.util.UUID implements Serializable, so this check passes and control reaches the
            // keyed read below.
            if (!Parcelable.class.isAssignableFrom(UUID.class) &&
                !Serializable.class.isAssignableFrom(UUID.class)) {
                ExceptionThrower.throwUnsupportedWithMessage(UUID.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
            // A key that is present but mapped to null yields a holder with a null definition,
            // which hashCode maps to 0.
            UUID uuid = (UUID) bundle.get("definition");
            return new DatasetDefinitionFormArgs(uuid);
        }
        ExceptionThrower.throwIllegalArgumentConcat("Required argument \"definition\" is missing and does not have an android:defaultValue");
        return null;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DatasetDefinitionFormArgs)) {
            return false;
        }
        DatasetDefinitionFormArgs DatasetDefinitionFormFragmentArgs =
            (DatasetDefinitionFormArgs) o;
        // Instances of other classes, and null, were already rejected by instanceof, so only the
        // UUIDs are compared here.
        if (!Objects2.areEqual(definition,
            DatasetDefinitionFormFragmentArgs.definition)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        UUID definition = this.definition;
        if (definition == null) {
            return 0;
        }
        return definition.hashCode();
    }

    public final String toString() {
        return StringBuilderUtil.concat("DatasetDefinitionFormFragmentArgs(definition=", definition, ")");
    }
}
