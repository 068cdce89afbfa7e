package stasis.client_android.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import stasis.client.android.R;
import unnamed.FragmentWelcomeBinding;

/**
 * Welcome screen, shown first in the welcome activity; leads to bootstrap or login.
 */
public class WelcomeFragment extends Fragment {
    public FragmentWelcomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false);
        return binding.getRoot();
    }
}
