package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.functions.Function1;

import stasis.client_android.ClientApplication;

/**
 * View model through which the screens reach the app's client: the login screen logs in with it,
 * the settings screen changes the user's credentials and device secret with it.
 */
public final class ClientManager extends AndroidViewModel {
    public final ClientHolder clientHolder;

    public ClientManager(Application application) {
        super(application);
        this.clientHolder = ((ClientApplication) application).clientHolder();
    }

    /**
     * Changes the user's password and, when newUserName is given, name on the server; the new
     * password's digest is stored (see PasswordDigestStore) and the callback told the outcome.
     */
    public void connect(ServerApiClient api, String currentPassword, String newPassword, String newUserName, Function1 callback) {
        PasswordDigestStore onResult = new PasswordDigestStore(callback, clientHolder);
        if (clientHolder.clientSlot.map(new ClientOperation(api, currentPassword, newPassword, newUserName, onResult)) == null) {
            callback.invoke(new Failure(new RuntimeException("Client not configured")));
        }
    }
}
