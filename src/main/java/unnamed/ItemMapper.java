package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Helpers for failures and saved state: adding a suppressed failure, reading a list of bundles.
 */
public class ItemMapper {
    /** Adds other to first's suppressed failures (not when it is first itself). */
    public static void addSuppressed(Throwable first, Throwable other) {
        if (first != other) {
            first.addSuppressed(other);
        }
    }

    /** The list of parcelables (e.g. bundles) saved under the key, or null. */
    public static ArrayList parcelableList(Bundle bundle, String key) {
        return bundle.getParcelableArrayList(key);
    }
}
