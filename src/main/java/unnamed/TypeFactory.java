package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;

/**
 * Navigation helpers: argument bundles, a fragment's navigation controller, the application
 * context.
 */
public final class TypeFactory {
    private TypeFactory() {
    }

    /** A bundle holding each (key, value) pair. */
    public static Bundle bundleOf(Pair[] pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** Same as {@link #bundleOf}. */
    public static Bundle toBundle(Pair[] pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** The navigation controller of the fragment's navigation host. */
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** The application context given to the app's dependency module. */
    public static Context provideContext(Context context) {
        return context;
    }
}
