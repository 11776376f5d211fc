/*
 * Supplies a fixed pair of tabs, each a FinancialListFragment, with titles resolved through the
 * context from the strings array in the same order.
 */
package br.com.telrador.portal.Utils.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import br.com.telrador.portal.R;
import br.com.telrador.portal.ViewControllers.Fragments.FinancialListFragment;

import com.gustavofao.materialtabs.SlidingFragmentPagerAdapter;

public class FinancialTabAdapter extends SlidingFragmentPagerAdapter {

    private final Context context;

    /**
     * Its length sets the tab count, and index 0 titles the page built with true.
     */
    private int[] strings = {
            R.string.BillOpenTitle,
            R.string.BillClosedTitle
    };

    public FinancialTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the first tab passes true; the second passes false.
        return FinancialListFragment.newInstance(position == 0);
    }

    @Override
    public int getCount() {
        return strings.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(this.strings[position]);
    }


}
