// Stands in for com.gustavofao.materialtabs.SlidingFragmentPagerAdapter (no registry here serves
// it): the fragment pager adapter whose page titles SlidingTabLayout shows as tabs.
package com.gustavofao.materialtabs;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class SlidingFragmentPagerAdapter extends FragmentPagerAdapter {

    public SlidingFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
