/*
 * Builds the home screen from fragment_home, where two buttons navigate through
 * HomeNavigationClickListener with kinds 1 and 0. Once the view exists, it observes the dataset
 * definitions of the activity-scoped DatasetsStore. One observer, FragmentStateConsumer kind 0,
 * drives the dataset part of the screen, and a second hides the start-backup button while the list
 * is empty. A click on that button picks the definition that MultiComparator(13) orders first and
 * asks OperationStartKt to start its backup through the application's executor. A notification is
 * posted only when an operation id comes back.
 */
package stasis.client_android.activities.fragments;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.lib.ops.Operation;
import unnamed.DatasetsStore;
import unnamed.FragmentBinding;
import unnamed.FragmentStateConsumer;
import unnamed.HomeNavigationClickListener;
import unnamed.MultiComparator;
import unnamed.NotificationHelpers;
import unnamed.OperationStartKt;

/**
 * Home screen: the button to the default (oldest) dataset definition's details and the one that
 * starts its backup, once the definitions are loaded, and the ways to the backup definitions and
 * the operations. A backup that a restriction holds back shows "Backup not started"
 * (StartBackupDisabledTask kind 15).
 */
public class HomeFragment extends Fragment {
    public FragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // The second argument picks the target: 1 for the backup button, 0 for the operations
        // button, matching the view ids they are attached to.
        binding.getRoot().findViewById(R.id.home_show_backup).setOnClickListener(new HomeNavigationClickListener(this, 1));
        binding.getRoot().findViewById(R.id.home_show_operations).setOnClickListener(new HomeNavigationClickListener(this, 0));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoping the ViewModelProvider to the activity gives this fragment the same DatasetsStore
        // instance as the activity's other fragments.
        LiveData<List<DatasetDefinition>> definitions = new ViewModelProvider(requireActivity()).get(DatasetsStore.class).getDefinitions();
        definitions.observe(getViewLifecycleOwner(), new FragmentStateConsumer(this, binding, NavHostFragment.findNavController(this), 0));
        View startBackup = view.findViewById(R.id.home_start_backup);
        // Both observers use the view's lifecycle, so they stop when the view is destroyed rather
        // than when the fragment is.
        definitions.observe(getViewLifecycleOwner(), list -> startBackup.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE));
        // the default definition is the oldest, as for the dataset button
        startBackup.setOnClickListener(button -> {
            // The value is read at click time, so the choice follows the latest list the LiveData
            // holds.
            DatasetDefinition definition = CollectionsKt.minWithOrNull(definitions.getValue(), new MultiComparator(13));
            UUID operation = OperationStartKt.startBackupUnlessRestricted(this, definition.id,
                    ((ClientApplication) requireActivity().getApplication()).navigator().executor, 15);
            // A null id means no backup was started, for example when a restriction holds it back
            // (kind 15). Otherwise the id's hashCode serves as the notification id.
            if (operation != null) {
                NotificationHelpers.showOperationNotification((NotificationManager) requireContext().getSystemService(Context.NOTIFICATION_SERVICE),
                        requireContext(), operation.hashCode(), getString(R.string.backup_operation), Operation.Type.Backup.INSTANCE);
            }
        });
    }
}
