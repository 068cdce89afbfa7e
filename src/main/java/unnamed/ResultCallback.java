package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.SettingsFragment;

/**
 * Tells the settings screen how a client operation ended: records the outcome as an analytics
 * event, shows a short confirmation on success and hands the outcome to onFailure, the screen's
 * callback of the operation (which reports a failure). kind is the operation: 0 password update,
 * 1 user name update, 2 device secret push, 3 device secret pull, 4 device secret import. A pulled
 * device secret is first kept by PulledSecretStore, which then reports back here.
 */
public final class ResultCallback implements Function1 {
    private static final String[] EVENTS = {
            "update_user_password", "update_user_name", "push_device_secret", "pull_device_secret", "import_device_secret"};
    private static final int[] MESSAGES = {
            R.string.settings_password_updated, R.string.settings_user_name_updated, R.string.settings_device_secret_pushed,
            R.string.settings_device_secret_pulled, R.string.settings_device_secret_imported};

    public final Navigator navigator;
    public final SettingsFragment fragment;
    public final Function1 onFailure;
    public final Context context;
    public final int kind;

    /** The password update's callback (kind 0). */
    public ResultCallback(Function1 onFailure, Navigator navigator, SettingsFragment fragment, Context context) {
        this(navigator, fragment, onFailure, context, 0);
    }

    public ResultCallback(Navigator navigator, SettingsFragment fragment, Function1 onFailure, Context context, int kind) {
        this.navigator = navigator;
        this.fragment = fragment;
        this.onFailure = onFailure;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Try result = (Try) obj;
        if (kind == 3 && result instanceof Success && ((Success) result).value instanceof DeviceSecret) {
            return new PulledSecretStore(this, fragment.getClientManager().clientHolder).invoke(result);
        }
        navigator.analytics.recordResult(result, EVENTS[kind]);
        if (result instanceof Success) {
            Toast.makeText(context, fragment.getString(MESSAGES[kind]), Toast.LENGTH_SHORT).show();
        }
        onFailure.invoke(result);
        return Unit.INSTANCE;
    }
}
