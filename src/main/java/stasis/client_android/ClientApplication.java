package stasis.client_android;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.HandlerThread;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import stasis.client_android.persistence.rules.RuleEntityDatabase_Impl;
import unnamed.AnalyticsRecorder;
import unnamed.AnalyticsSink;
import unnamed.AuthState;
import unnamed.ClientHolder;
import unnamed.ComponentInstance;
import unnamed.ConfigStore;
import unnamed.Navigator;
import unnamed.OperationContext;
import unnamed.SessionServices;
import unnamed.Timeouts;
import unnamed.TrackerFactory;

/**
 * The app's Application, as Hilt would generate its base: holds the application component
 * (ComponentInstance), created on first use, that the injected activity and fragments are built from.
 */
public class ClientApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The injected screens' dependency is the app's Navigator, and so is the operations list's
     * repository (its trackers and running operations); the rules repository is the rules DAO.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new ComponentInstance(new ApplicationContextModule(this), this::navigator, this::navigator,
                    () -> RuleEntityDatabase_Impl.getInstance(this).dao()));

    private ClientHolder clientHolder;
    private Navigator navigator;

    /** The app's one client holder, so that a login made on one screen holds for all of them. */
    public synchronized ClientHolder clientHolder() {
        if (clientHolder == null) {
            clientHolder = new ClientHolder(new ConfigStore(this).preferences, navigator());
        }
        return clientHolder;
    }

    /**
     * The app's services (analytics, trackers, the clients discovery gives), made on first use; the
     * analytics are recorded on a thread of their own, kept 30 seconds after a change and sent to
     * the server every five minutes.
     */
    public synchronized Navigator navigator() {
        if (navigator == null) {
            HandlerThread analyticsThread = new HandlerThread("AnalyticsCollector", 10);
            analyticsThread.start();
            SharedPreferences config = new ConfigStore(this).preferences;
            AnalyticsSink sink = new AnalyticsSink(config, () -> navigator.get());
            navigator = new Navigator(
                    new AnalyticsRecorder(analyticsThread.getLooper(), Timeouts.THIRTY_SECONDS, Timeouts.FIVE_MINUTES, sink),
                    TrackerFactory.createTracker(this),
                    new SessionServices(this));
            navigator.executor = new AuthState(navigator, navigator.scopeState);
            navigator.executor.setConfig(OperationContext.of(navigator));
        }
        return navigator;
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
