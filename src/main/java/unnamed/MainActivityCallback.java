/*
 * A one-argument callback bound to a MainActivity, with its behaviour chosen by kind; every path
 * that returns gives Unit. Kind 0 takes a Try result: success is ignored, and failure navigates
 * the activity's controller to the global welcome destination with an empty bundle. Any other kind
 * takes a Boolean and posts an ActivityUpdateTask carrying it to the UI thread.
 */
package unnamed;

import java.util.Arrays;

import stasis.client.android.R;
import stasis.client_android.activities.MainActivity;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 handles a Try; any other kind handles a Boolean.
 */
public final class MainActivityCallback implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Try outcome = (Try) obj;
                int i = MainActivity.instanceMarker;
                if (outcome instanceof Success) {
                    return result;
                }
                // Try values other than Success and Failure are rejected through ExceptionThrower.
                if (!(outcome instanceof Failure)) {
                    ExceptionThrower.throwNoWhenBranchMatched();
                    return null;
                }
                NavController navController = activity.controller;
                if (navController != null) {
                    navController.navigate(R.id.action_global_welcomeActivity, BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0)), null);
                    return result;
                }
                // Reached when the activity's controller is still null.
                Objects2.throwUninitialized("controller");
                throw null;
            default:
                // Unboxing fails with a NullPointerException if the argument is null.
                boolean visible = (Boolean) obj;
                int i2 = MainActivity.instanceMarker;
                activity.runOnUiThread(new ActivityUpdateTask(activity, visible));
                return result;
        }
    }
}
