/*
 * Hosts the financial tabs. A ViewPager is filled by a FinancialTabAdapter that uses the child
 * fragment manager, and a tab strip is bound to that pager. Each time a tab page is selected, a
 * _EBPageChange carrying the page index is posted on the default EventBus, so other components
 * hear about tab changes without a direct reference. addSolicitation opens
 * AddSolicitationActivity.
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
import br.com.telrador.portal.Utils.adapter.FinancialTabAdapter;
import br.com.telrador.portal.ViewControllers.AddSolicitationActivity;
import br.com.telrador.portal.databinding.FragmentOldFinancialBinding;

import org.greenrobot.eventbus.EventBus;

public class OldFinancialFragment extends BaseFragment {

    FragmentOldFinancialBinding binding;

    public static OldFinancialFragment newInstance() {
        Bundle args = new Bundle();
        OldFinancialFragment fragment = new OldFinancialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitle() {
        return R.string.TitleBills;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_old_financial, container, false);

        // Using the child fragment manager ties the tab pages to this fragment's lifecycle instead
        // of the activity's.
        binding.viewPager.setAdapter(
                new FinancialTabAdapter(
                        getChildFragmentManager(),
                        getContext()));

        binding.tabHost.setSelectedIndicatorColors(getResources().getColor(android.R.color.white));
        // Tabs share the strip's width equally.
        binding.tabHost.setDistributeEvenly(true);
        // The pager must already have its adapter here, because the strip takes its tabs from it.
        binding.tabHost.setViewPager(binding.viewPager);
        // The listener is set on the tab strip, not on the pager. Only onPageSelected does any
        // work.
        binding.tabHost.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posts the newly selected index. With FinancialTabAdapter, 0 is the first tab.
                EventBus.getDefault().post(new _EBPageChange(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return binding.getRoot();
    }

    /**
     * Uses getActivity(), so it only works while the fragment is attached.
     */
    public void addSolicitation(){
        startActivity(new Intent(getActivity(), AddSolicitationActivity.class));
    }
}
