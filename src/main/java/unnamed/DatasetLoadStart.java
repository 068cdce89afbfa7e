package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts the dataset load in the secret holder's own scope and returns without waiting for it.
 * (Moved out of the merged MultiActionCallback, kind 4.)
 */
public final class DatasetLoadStart implements Function1 {
    public final ServerApiClient first;
    public final SettingsTask second;

    public DatasetLoadStart(ServerApiClient first, SettingsTask second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Starts the dataset load in the holder's own scope and returns without waiting for
        // it.
        Object first = this.first;
        Object second = this.second;
        Unit done = Unit.INSTANCE;
        DeviceSecretHolder secretHolder = (DeviceSecretHolder) obj;
        secretHolder.getClass();
        ServerApiClient clientKey = (ServerApiClient) first;
        SettingsTask settingsTask = (SettingsTask) second;
        Coroutines.launch(secretHolder.retryPolicy, null, new DatasetLoadTask(settingsTask, clientKey, null, 1), 3);
        return done;
    }
}
