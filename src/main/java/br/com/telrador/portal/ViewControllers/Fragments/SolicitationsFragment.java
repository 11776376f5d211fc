/*
 * Hosts the solicitation tabs: it inflates its layout, styles the tab strip, and fills a ViewPager
 * with pages from SolicitationsTabAdapter that are linked to that strip. Each page selection is
 * posted on the default EventBus as an _EBPageChange carrying the new index. The fragment also
 * exposes a method that opens the screen for adding a solicitation.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.telrador.portal.Models._EBPageChange;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseFragment;
import br.com.telrador.portal.Utils.adapter.SolicitationsTabAdapter;
import br.com.telrador.portal.ViewControllers.AddSolicitationActivity;
import br.com.telrador.portal.databinding.FragmentSolicitationsBinding;

import org.greenrobot.eventbus.EventBus;

public class SolicitationsFragment extends BaseFragment {

    FragmentSolicitationsBinding binding;
    /**
     * Builds the fragment with an empty argument Bundle, because this screen reads no arguments.
     */
    public static SolicitationsFragment newInstance() {

        Bundle args = new Bundle();
        SolicitationsFragment fragment = new SolicitationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitle() {
        return R.string.TitleSolicitation;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_solicitations, container, false);
        // Gives the layout's binding variable this fragment, so expressions in the layout can
        // reach its public methods.
        binding.setFragment(this);
        binding.tabHost.setCustomFocusedColor(getResources().getColor(R.color.TabBarIndicatorColor));
        binding.tabHost.setCustomUnfocusedColor(getResources().getColor(R.color.TabBarUnfocusedColor));
        binding.tabHost.setSelectedIndicatorColors(getResources().getColor(R.color.TabBarIndicatorColor));
        // The pages live inside this fragment, so they are managed by the child FragmentManager
        // and not by the activity's.
        binding.viewPager.setAdapter(new SolicitationsTabAdapter(getChildFragmentManager(), getContext()));
        binding.tabHost.setDistributeEvenly(true);
        // The adapter is set on the pager first, so the strip is tied to a pager that already has
        // its pages.
        binding.tabHost.setViewPager(binding.viewPager);
        // The listener is registered on the tab strip, not directly on the pager, and only page
        // selection is used.
        binding.tabHost.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Broadcasts the selected page index, for example 0 for the first tab, to every
                // subscriber of _EBPageChange on the default bus.
                EventBus.getDefault().post(new _EBPageChange(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return binding.getRoot();
    }

    /**
     * Opens the add screen with no extras, so that screen starts empty.
     */
    public void addSolicitation(){
        startActivity(new Intent(getActivity(), AddSolicitationActivity.class));
    }
}
