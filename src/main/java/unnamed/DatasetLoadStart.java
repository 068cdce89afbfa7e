package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts the dataset load in the secret holder's own scope and returns without waiting for it;
 * second is told the outcome (DatasetLoadTask). (Moved out of the merged MultiActionCallback, kind
 * 4.)
 */
public final class DatasetLoadStart implements Function1 {
    public final ServerApiClient first;
    public final Function1 second;

    public DatasetLoadStart(ServerApiClient first, Function1 second) {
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
        Function1 settingsTask = (Function1) second;
        Coroutines.launch(secretHolder.retryPolicy, null, new DatasetLoadTask(settingsTask, clientKey, null, 1), 3);
        return done;
    }
}
