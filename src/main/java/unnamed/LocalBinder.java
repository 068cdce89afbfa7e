package unnamed;

import android.os.Binder;

import stasis.client_android.scheduling.SchedulerService;

/**
 * Binder handed to the app's own screens when they bind to the scheduler service; it gives them the
 * service itself.
 */
public final class LocalBinder extends Binder {
    public final SchedulerService service;

    public LocalBinder(SchedulerService service) {
        this.service = service;
    }
}
