package stasis.client_android.activities.fragments.schedules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import stasis.client.android.R;
import unnamed.SchedulesBinding;
import stasis.client_android.scheduling.SchedulerService;
import unnamed.ArgumentProvider;
import unnamed.ProvidedArguments;
import unnamed.ClickHandler;
import unnamed.DatasetsStore;
import unnamed.ScheduleAdapter;

/**
 * Schedules screen: the local schedules and their assignments.
 */
public class SchedulesFragment extends Fragment implements ArgumentProvider {
    public final ProvidedArguments providedArguments = new ProvidedArguments();
    public SchedulesBinding binding;
    public boolean active;
    public SchedulerService service;
    public ScheduleAdapter adapter;
    public DatasetsStore datasets;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedules, container, false);
        binding.addButton.setOnClickListener(new ClickHandler(19, this));
        return binding.getRoot();
    }

    @Override
    public ProvidedArguments providedArguments() {
        return providedArguments;
    }
}
