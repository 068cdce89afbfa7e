/*
 * Shows the bootstrap introduction and hands clicks on its next button to ClickHandler with 0 and
 * this fragment; the fragment keeps only the binding.
 */
package stasis.client_android.activities.fragments.bootstrap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import stasis.client.android.R;
import unnamed.ClickHandler;
import unnamed.FragmentBootstrapIntroBinding;

/**
 * First bootstrap step: explains the device bootstrap and leads to the server step.
 */
public class BootstrapIntroFragment extends Fragment {
    public FragmentBootstrapIntroBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bootstrap_intro, container, false);
        // The button is looked up from the inflated root by id. If the layout lacked
        // bootstrap_intro_next, findViewById would return null and this call would throw a
        // NullPointerException.
        binding.getRoot().findViewById(R.id.bootstrap_intro_next).setOnClickListener(new ClickHandler(0, this));
        return binding.getRoot();
    }
}
