package stasis.client_android;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import javax.inject.Provider;

import unnamed.ClientHolder;
import unnamed.ComponentInstance;
import unnamed.ConfigStore;

/**
 * The app's Application, as Hilt would generate its base: holds the application component
 * (ComponentInstance), created on first use, that the injected activity and fragments are built from.
 */
public class ClientApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The dependency and the two repositories the injected screens are handed are not recovered:
     * no class in the tree implements Dependency or Repository, so their providers give null.
     */
    private static final Provider UNRECOVERED = () -> null;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new ComponentInstance(new ApplicationContextModule(this), UNRECOVERED, UNRECOVERED, UNRECOVERED));

    private ClientHolder clientHolder;

    /** The app's one client holder, so that a login made on one screen holds for all of them. */
    public synchronized ClientHolder clientHolder() {
        if (clientHolder == null) {
            clientHolder = new ClientHolder(new ConfigStore(this).preferences);
        }
        return clientHolder;
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
