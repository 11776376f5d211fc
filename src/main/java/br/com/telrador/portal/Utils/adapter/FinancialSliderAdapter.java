/*
 * Feeds a pager of FinancialSliderFragment slides from a list it owns. After each change it posts
 * that list on the default EventBus, so subscribers see the current entries.
 */
package br.com.telrador.portal.Utils.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import br.com.telrador.portal.Models.Financial;
import br.com.telrador.portal.ViewControllers.Fragments.FinancialSliderFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FinancialSliderAdapter extends FragmentStatePagerAdapter {

    List<Financial> financials = new ArrayList<>();

    public FinancialSliderAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends rather than replaces, e.g. adding 3 entries to 2 gives 5 slides.
     */
    public void addFinancials(List<Financial> financials) {
        this.financials.addAll(financials);
        notifyDataSetChanged();

        EventBus.getDefault().post(this.financials);
    }

    /**
     * Swaps in a new empty list instead of clearing the old one, so a list posted earlier keeps
     * its entries for whoever received it.
     */
    public void invalidateData(){
        financials = new ArrayList<>();
        notifyDataSetChanged();

        EventBus.getDefault().post(this.financials);
    }

    @Override
    public Fragment getItem(int i) {
        // The slide gets both the entry and its index i.
        return FinancialSliderFragment.newInstance(financials.get(i), i);
    }

    public Financial getFinancial(int position) {return financials.get(position);}

    @Override
    public int getItemPosition(Object object) {
        // The entries may have changed, so the pager makes every slide again.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return financials.size();
    }
}
