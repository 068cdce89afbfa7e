/*
 * Runs once a backup has been started from a definition's details: it takes the new operation id,
 * shows that operation's notification titled with the backup operation text, then opens the home
 * destination. The four constructor values are held as Object and cast back in invoke, so they
 * must be passed in the order the casts expect.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment;
import stasis.client_android.lib.ops.Operation;

/**
 * A backup started from a definition's details: shows the backup's notification and goes to the
 * home screen. (Moved out of the merged FragmentCallback, its kind 0.)
 */
public final class BackupStartedCallback implements Function1 {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    public BackupStartedCallback(NotificationManager primary, Context secondary, DatasetDefinitionDetailsFragment tertiary, NavController quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object secondary = this.secondary;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object primary = this.primary;
        NotificationManager notificationManager = (NotificationManager) primary;
        final Context context = (Context) secondary;
        Fragment detailsFragment = (DatasetDefinitionDetailsFragment) tertiary;
        final NavController navigator = (NavController) quaternary;
        // The argument must be an Integer; null fails unboxing with a NullPointerException.
        int operationId = (Integer) arg;

        // Fragment.getString needs the fragment attached to a context, otherwise it throws
        // IllegalStateException.
        final String operation = detailsFragment.getString(R.string.backup_operation);

        NotificationHelpers.showOperationNotification(notificationManager, context, operationId, operation, Operation.Type.Backup.INSTANCE);

        // The pair array is empty, so the home destination is opened with an empty Bundle.
        Pair[] pairs = new Pair[0];
        Bundle arguments = BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));

        // Null navigation options use the action's defaults; the callback always returns Unit.
        navigator.navigate(R.id.action_global_homeFragment, arguments, null);
        return unit;
    }
}
