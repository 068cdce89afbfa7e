/*
 * Click handler for the home screen. Destination 0 navigates from the home fragment to the
 * operations screen, and any other value navigates to the backup screen, each time with an empty
 * argument bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.Arrays;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.HomeFragment;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Pair;

public final class HomeNavigationClickListener implements View.OnClickListener {
  public final HomeFragment fragment;

  public final void onClick(View it) {
    NavController navController;
    Bundle bundle;
    // Only 0 is singled out; every other int, negative ones included, takes the default branch.
    switch (destination) {
        default:
            navController = NavHostFragment.findNavController(fragment);
            // Copying an empty Pair array gives bundleOf no pairs, so the bundle carries no
            // arguments.
            bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
            navController.getClass();
            navController.navigate(R.id.action_homeFragment_to_backupFragment, bundle, null);
            break;
        case 0:
            navController = NavHostFragment.findNavController(fragment);
            bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
            navController.getClass();
            navController.navigate(R.id.action_homeFragment_to_operationsFragment, bundle, null);
            break;
        }
  }

  public final int destination;

  public HomeNavigationClickListener(HomeFragment fragment, int destination) {
    super();
    this.destination = destination;
    this.fragment = fragment;
  }
}
