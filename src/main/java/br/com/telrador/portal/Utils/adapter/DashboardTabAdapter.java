/*
 * Supplies a fixed pair of tabs for a sliding tab bar, each a DashboardListFragment. The strings
 * array sets both the tab count and, through the context, each tab title.
 */
package br.com.telrador.portal.Utils.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import br.com.telrador.portal.R;
import br.com.telrador.portal.ViewControllers.Fragments.DashboardListFragment;

import com.gustavofao.materialtabs.SlidingFragmentPagerAdapter;

public class DashboardTabAdapter extends SlidingFragmentPagerAdapter {

    private final Context context;

    /**
     * The order matters: index 0 titles the page that getItem builds with true, index 1 the one
     * built with false.
     */
    private int[] strings = {
            R.string.NotificationUnreadedTitle,
            R.string.NotificationReadedTitle
    };

    public DashboardTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the first tab passes true; the second passes false.
        return DashboardListFragment.newInstance(position == 0);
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
