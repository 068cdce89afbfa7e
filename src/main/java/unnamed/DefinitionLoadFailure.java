package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment;

/**
 * A dataset definition's details could not be loaded: hides the progress view and goes back to the
 * backup screen. (Moved out of the merged MultiActionHandler, case 4.)
 */
public final class DefinitionLoadFailure implements Function1 {
    public final Fragment target;
    public final NavController payload;

    public DefinitionLoadFailure(Fragment target, NavController payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        Fragment fragment = (DatasetDefinitionDetailsFragment) target;
        NavController controller = (NavController) payload;
        ((Throwable) argument).getClass();
        Activity activity = fragment.getActivity();
        if (activity != null) {
            View view = activity.findViewById(R.id.fragment_in_progress);
            if (view != null) {
                // 4 is View.INVISIBLE, so the progress view keeps its layout space. This
                // step is skipped when getActivity() returns null.
                view.setVisibility(4);
            }
        }
        fragment.startPostponedEnterTransition();
        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
        controller.getClass();
        // The bundle built just above carries no entries.
        controller.navigate(R.id.action_global_backupFragment, bundle, null);
        return Unit.INSTANCE;
    }
}
