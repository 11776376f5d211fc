/*
 * Shows a placeholder layout that binds a single name, passed in through the argument Bundle by
 * newInstance.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.telrador.portal.R;
import br.com.telrador.portal.databinding.FragmentEmptyBinding;

public class EmptyFragment extends Fragment {

    public static EmptyFragment newInstance(String name) {

        Bundle args = new Bundle();
        // The name is kept in the arguments so that it survives the system recreating the
        // fragment.
        args.putString("name", name);
        EmptyFragment fragment = new EmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    FragmentEmptyBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_empty, container, false);
        // Relies on creation through newInstance, which supplies the arguments; if the "name" key
        // is missing, null is bound.
        binding.setName(getArguments().getString("name"));
        return binding.getRoot();
    }
}
