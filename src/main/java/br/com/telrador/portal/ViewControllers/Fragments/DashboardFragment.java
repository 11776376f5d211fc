/*
 * Shows the dashboard as a set of swipeable tabs: a ViewPager filled by a DashboardTabAdapter,
 * with the tabHost strip bound to it. Each time a page becomes selected, its position is posted on
 * the default EventBus as an _EBPageChange, so other components can follow the active tab without
 * holding a reference to this fragment.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.telrador.portal.Models._EBPageChange;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.adapter.DashboardTabAdapter;
import br.com.telrador.portal.databinding.FragmentDashboardBinding;

import org.greenrobot.eventbus.EventBus;

public class DashboardFragment extends Fragment {

    /**
     * Returns a fragment with an empty argument Bundle; no state is passed in.
     */
    public static DashboardFragment newInstance() {

        Bundle arguments = new Bundle();

        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    FragmentDashboardBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDashboardBinding.inflate(inflater, container, false);

        // The focused colour and the indicator colour share one resource, so the active tab's text
        // and its underline stay the same colour.
        binding.tabHost.setCustomFocusedColor(getResources().getColor(R.color.TabBarIndicatorColor));
        binding.tabHost.setCustomUnfocusedColor(getResources().getColor(R.color.TabBarUnfocusedColor));
        binding.tabHost.setSelectedIndicatorColors(getResources().getColor(R.color.TabBarIndicatorColor));

        // The child fragment manager is used because the pages live inside this fragment, so their
        // lifecycle follows this fragment's.
        binding.viewPager.setAdapter(new DashboardTabAdapter(getChildFragmentManager(), getContext()));

        binding.tabHost.setDistributeEvenly(true);
        binding.tabHost.setViewPager(binding.viewPager);
        // Page changes are observed through tabHost, which has already been bound to the pager on
        // the line above.
        binding.tabHost.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only selection is reported; position is the zero-based page index, so choosing
                // the second tab posts 1.
                EventBus.getDefault().post(new _EBPageChange(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        return binding.getRoot();
    }
}
