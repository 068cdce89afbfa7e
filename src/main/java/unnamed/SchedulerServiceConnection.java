/*
 * Connects SchedulesFragment to SchedulerService once the service binds. It stores the service on
 * the fragment, then feeds the service's schedules and the fragment's dataset definitions into one
 * mediator, which is observed for the fragment's view lifecycle. Disconnection does nothing, so
 * the fragment keeps its service reference.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.lifecycle.LiveData;

import stasis.client_android.activities.fragments.schedules.SchedulesFragment;
import stasis.client_android.scheduling.SchedulerService;

public final class SchedulerServiceConnection implements ServiceConnection {

    public final SchedulesFragment fragment;

    public SchedulerServiceConnection(SchedulesFragment schedulesFragment) {
        this.fragment = schedulesFragment;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        iBinder.getClass();
        // Requires the binder to be a LocalBinder; any other binder fails with ClassCastException.
        SchedulerService schedulerService = ((LocalBinder) iBinder).service;
        SchedulesFragment fragment = this.fragment;
        fragment.service = schedulerService;
        LiveData resultSink = schedulerService.schedules;
        DatasetsStore datasetsStore = fragment.datasets;
        // datasets must be assigned before the service connects, or an uninitialized-property
        // error is raised.
        if (datasetsStore == null) {
            Objects2.throwUninitializedProperty("datasets");
            throw null;
        }
        LiveData lit = datasetsStore.getDefinitions();
        resultSink.getClass();
        PairSource resultMediator = new PairSource();
        PairCombiner pairCombinerNew = new PairCombiner(resultMediator, 0);
        resultMediator.addSource(resultSink, new ObserverAdapter(pairCombinerNew));
        PairCombiner dscArr = new PairCombiner(resultMediator, 1);
        resultMediator.addSource(lit, new ObserverAdapter(dscArr));
        // getViewLifecycleOwner throws if the fragment has no view, so the connection must
        // complete while the view exists.
        resultMediator.observe(fragment.getViewLifecycleOwner(), new ObserverAdapter(new SchedulesFragmentAction(fragment, 1)));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
