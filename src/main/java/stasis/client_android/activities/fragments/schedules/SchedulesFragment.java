package stasis.client_android.activities.fragments.schedules;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Pair;

import stasis.client.android.R;
import unnamed.ScheduleArguments;
import unnamed.SchedulerServiceConnection;
import unnamed.SchedulesBinding;
import stasis.client_android.scheduling.SchedulerService;
import unnamed.ArgumentProvider;
import unnamed.ProvidedArguments;
import unnamed.ClickHandler;
import unnamed.DatasetsStore;
import unnamed.ScheduleAdapter;
import unnamed.SchedulesFragmentAction;

/**
 * Schedules screen: the local schedules and their assignments, as the scheduler service it binds to
 * holds them (SchedulerServiceConnection). It is active while the app may set exact alarms.
 */
public class SchedulesFragment extends Fragment implements ArgumentProvider {
    public final ProvidedArguments providedArguments = new ProvidedArguments();
    public SchedulesBinding binding;
    public boolean active;
    public SchedulerService service;
    public ScheduleAdapter adapter;
    public DatasetsStore datasets;
    public SchedulerServiceConnection connection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedules, container, false);
        datasets = new ViewModelProvider(requireActivity()).get(DatasetsStore.class);
        adapter = new ScheduleAdapter(this);
        binding.schedulesList.setAdapter(adapter);
        active = SchedulerService.canScheduleExactAlarms(requireContext());
        binding.addButton.setOnClickListener(new ClickHandler(19, this));
        providedArguments.register("for-schedule-none-LocalScheduleFormDialogFragment", new ScheduleArguments(null, new SchedulesFragmentAction(this, 0)));
        connection = new SchedulerServiceConnection(this);
        requireContext().bindService(new Intent(requireContext(), SchedulerService.class), connection, Context.BIND_AUTO_CREATE);
        return binding.getRoot();
    }

    /** Reads the exact-alarm access again (e.g. once the user allowed it in the system settings). */
    @Override
    public void onResume() {
        super.onResume();
        boolean changed = active != (active = SchedulerService.canScheduleExactAlarms(requireContext()));
        // The screen is shown anew from what it was last given, once it has been given both.
        if (changed && service != null && service.schedules.getValue() != null && datasets.definitions.getValue() != null) {
            new SchedulesFragmentAction(this, 1).invoke(new Pair(service.schedules.getValue(), datasets.definitions.getValue()));
        }
    }

    @Override
    public void onDestroyView() {
        requireContext().unbindService(connection);
        super.onDestroyView();
    }

    @Override
    public ProvidedArguments providedArguments() {
        return providedArguments;
    }
}
