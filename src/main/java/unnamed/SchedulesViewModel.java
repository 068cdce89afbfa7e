package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import stasis.client_android.persistence.schedules.ActiveScheduleEntityDatabase_Impl;

/**
 * View model of the schedules put to use on this device (the active_schedules table).
 */
public final class SchedulesViewModel extends AndroidViewModel {
    public final ActiveScheduleDaoImpl dao;

    public SchedulesViewModel(Application application) {
        super(application);
        this.dao = ActiveScheduleEntityDatabase_Impl.getInstance(application).dao();
    }
}
