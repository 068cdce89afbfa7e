package stasis.client_android.activities.fragments.recover;

import android.app.NotificationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import stasis.client.android.R;
import unnamed.FragmentRecoverBinding;

/**
 * Recovery screen: definition, entry or point in time, and destination.
 */
public class RecoverFragment extends Fragment {
    public FragmentRecoverBinding binding;
    public NotificationManager notificationManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recover, container, false);
        return binding.getRoot();
    }
}
