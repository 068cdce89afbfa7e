package stasis.client_android.scheduling;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stasis.client_android.persistence.schedules.ActiveScheduleEntityDatabase_Impl;
import unnamed.ActiveScheduleDaoImpl;
import unnamed.ActiveScheduleEntity;
import unnamed.ActiveScheduleReader;
import unnamed.AssignmentItem;
import unnamed.LocalBinder;
import unnamed.ScheduleConversions;

/**
 * Service that keeps the device's active schedules; the schedules screen binds to it (LocalBinder)
 * and observes schedules, the stored active schedules ordered by id, kept current as the
 * active_schedules table changes.
 */
public final class SchedulerService extends Service {
    public LiveData schedules;

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveScheduleDaoImpl dao = ActiveScheduleEntityDatabase_Impl.getInstance(this).dao();
        LiveData entities = dao.database.getInvalidationTracker()
                .createLiveData(new String[]{"active_schedules"}, false, new ActiveScheduleReader(dao, 1));
        schedules = Transformations.map(entities, rows -> {
            List result = new ArrayList();
            for (Object row : (List) rows) {
                result.add(ScheduleConversions.toModel((ActiveScheduleEntity) row));
            }
            result.sort(Comparator.comparingLong(item -> ((AssignmentItem) item).id));
            return result;
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder(this);
    }
}
