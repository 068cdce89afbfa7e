package stasis.client_android.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import stasis.client.android.R;
import unnamed.DatasetsStore;
import unnamed.FragmentBinding;
import unnamed.FragmentStateConsumer;
import unnamed.HomeNavigationClickListener;

/**
 * Home screen: the button to the default (oldest) dataset definition's details, once the
 * definitions are loaded, and the ways to the backup definitions and the operations.
 */
public class HomeFragment extends Fragment {
    public FragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        binding.getRoot().findViewById(R.id.home_show_backup).setOnClickListener(new HomeNavigationClickListener(this, 1));
        binding.getRoot().findViewById(R.id.home_show_operations).setOnClickListener(new HomeNavigationClickListener(this, 0));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        new ViewModelProvider(requireActivity()).get(DatasetsStore.class).getDefinitions().observe(getViewLifecycleOwner(),
                new FragmentStateConsumer(this, binding, NavHostFragment.findNavController(this), 0));
    }
}
