package unnamed;

import stasis.client.android.R;
import stasis.client_android.activities.MainActivity;

/**
 * Runs on MainActivity's UI thread after a change reported from another thread (see
 * MainActivityCallback): shows or hides the toolbar's active-restrictions action.
 */
public final class ActivityUpdateTask implements Runnable {
    public final MainActivity activity;
    public final boolean value;

    public ActivityUpdateTask(MainActivity activity, boolean value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        activity.binding.toolbar.getMenu().findItem(R.id.active_restrictions).setVisible(value);
    }
}
