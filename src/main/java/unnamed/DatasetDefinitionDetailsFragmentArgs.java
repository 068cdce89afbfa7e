/*
 * Holds the two navigation arguments for a details screen, a non-null UUID and a boolean flag, and
 * rebuilds them from a Bundle. fromBundle checks the keys in a fixed order, definition first and
 * then isDefault, and stops at the first one that is missing or null. Each failure passes a
 * message to ExceptionThrower, and the return of null after it is reached only if that call
 * returns. equals, hashCode and toString all cover both fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.UUID;

import androidx.navigation.NavArgs;

public final class DatasetDefinitionDetailsFragmentArgs implements NavArgs {

    public final UUID definition;

    public final boolean isDefault;

    public DatasetDefinitionDetailsFragmentArgs(UUID definition, boolean isDefault) {
        this.definition = definition;
        this.isDefault = isDefault;
    }

    public static final DatasetDefinitionDetailsFragmentArgs fromBundle(Bundle bundle) {
        bundle.getClass();
        // The class loader is set before any read so the Bundle can unmarshal stored values with
        // this app's classes.
        bundle.setClassLoader(DatasetDefinitionDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("definition")) {
            if (!Parcelable.class.isAssignableFrom(UUID.class) && !Serializable.class.isAssignableFrom(UUID.class)) {
                ExceptionThrower.throwUnsupportedWithMessage(UUID.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
            UUID definition = (UUID) bundle.get("definition");
            if (definition != null) {
                // The key's presence is checked because getBoolean gives false for an absent key,
                // and that could not be told apart from a real false.
                if (bundle.containsKey("isDefault")) {
                    return new DatasetDefinitionDetailsFragmentArgs(definition, bundle.getBoolean("isDefault"));
                }
                ExceptionThrower.throwIllegalArgumentConcat("Required argument \"isDefault\" is missing and does not have an android:defaultValue");
                return null;
            }
            ExceptionThrower.throwIllegalArgumentConcat("Argument \"definition\" is marked as non-null but was passed a null value.");
            return null;
        }
        ExceptionThrower.throwIllegalArgumentConcat("Required argument \"definition\" is missing and does not have an android:defaultValue");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DatasetDefinitionDetailsFragmentArgs)) {
            return false;
        }
        DatasetDefinitionDetailsFragmentArgs other = (DatasetDefinitionDetailsFragmentArgs) obj;
        // This relies on definition being non-null. fromBundle guarantees that, but the
        // constructor does not check it.
        if (!this.definition.equals(other.definition) || this.isDefault != other.isDefault) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 * definition.hashCode() + Boolean.hashCode(isDefault), where the flag
        // adds 1231 for true and 1237 for false. For example, a UUID hash of 2 with isDefault true
        // gives 62 + 1231 = 1293.
        return Boolean.hashCode(this.isDefault) + ((this.definition.hashCode() + 0) * 31);
    }

    @Override
    public final String toString() {
        return "DatasetDefinitionDetailsFragmentArgs(definition=" + this.definition + ", isDefault=" + this.isDefault + ")";
    }
}
