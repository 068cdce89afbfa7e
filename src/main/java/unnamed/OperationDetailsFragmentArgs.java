/*
 * Holds three navigation arguments for an operation screen and rebuilds them from a Bundle. The
 * arguments are a non-null UUID, a nullable type string and an active flag. fromBundle checks
 * operation, then operationType, then isActive, and stops at the first missing key or at a null
 * operation by passing a message to ExceptionThrower. equals, hashCode and toString cover all
 * three fields, and each allows operationType to be null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.UUID;

import androidx.navigation.NavArgs;

public final class OperationDetailsFragmentArgs implements NavArgs {

    public final UUID operation;

    public final String operationType;

    public final boolean isActive;

    public OperationDetailsFragmentArgs(UUID operation, String operationType, boolean isActive) {
        this.operation = operation;
        this.operationType = operationType;
        this.isActive = isActive;
    }

    public static final OperationDetailsFragmentArgs fromBundle(Bundle bundle) {
        bundle.getClass();
        // The class loader is set first so the stored UUID can be unmarshalled with this app's
        // classes.
        bundle.setClassLoader(OperationDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("operation")) {
            if (!Parcelable.class.isAssignableFrom(UUID.class) && !Serializable.class.isAssignableFrom(UUID.class)) {
                ExceptionThrower.throwUnsupportedWithMessage(UUID.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
            UUID operation = (UUID) bundle.get("operation");
            if (operation != null) {
                if (bundle.containsKey("operationType")) {
                    // Only the key must be present. A stored null value is accepted and kept as a
                    // null operationType.
                    String operationType = bundle.getString("operationType");
                    // containsKey separates an absent flag from a stored false, which getBoolean
                    // alone would not.
                    if (bundle.containsKey("isActive")) {
                        return new OperationDetailsFragmentArgs(operation, operationType, bundle.getBoolean("isActive"));
                    }
                    ExceptionThrower.throwIllegalArgumentConcat("Required argument \"isActive\" is missing and does not have an android:defaultValue");
                    return null;
                }
                ExceptionThrower.throwIllegalArgumentConcat("Required argument \"operationType\" is missing and does not have an android:defaultValue");
                return null;
            }
            ExceptionThrower.throwIllegalArgumentConcat("Argument \"operation\" is marked as non-null but was passed a null value.");
            return null;
        }
        ExceptionThrower.throwIllegalArgumentConcat("Required argument \"operation\" is missing and does not have an android:defaultValue");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OperationDetailsFragmentArgs)) {
            return false;
        }
        OperationDetailsFragmentArgs other = (OperationDetailsFragmentArgs) obj;
        // operationType may be null, so it is compared through Objects2.equals rather than called
        // directly.
        if (!this.operation.equals(other.operation) || !Objects2.equals(this.operationType, other.operationType) || this.isActive != other.isActive) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int typeHash;
        int operationHash = this.operation.hashCode();
        if (this.operationType != null) {
            typeHash = this.operationType.hashCode();
        } else {
            typeHash = 0;
        }
        // The result is (operationHash * 31 + typeHash) * 31 + Boolean.hashCode(isActive), where a
        // null type adds 0. For example, an operation hash of 2 with a null type and isActive
        // false gives 62 * 31 + 1237 = 3159.
        return Boolean.hashCode(this.isActive) + ((((operationHash + 0) * 31) + typeHash) * 31);
    }

    @Override
    public final String toString() {
        return "OperationDetailsFragmentArgs(operation=" + this.operation + ", operationType=" + this.operationType + ", isActive=" + this.isActive + ")";
    }
}
