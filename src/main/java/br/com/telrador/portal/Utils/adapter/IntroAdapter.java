/*
 * Pages through a fixed set of intro screens, one IntroFragment per layout resource, in the order
 * the screens list gives.
 */
package br.com.telrador.portal.Utils.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import br.com.telrador.portal.R;
import br.com.telrador.portal.ViewControllers.Fragments.IntroFragment;

import java.util.Arrays;
import java.util.List;

public class IntroAdapter extends FragmentStatePagerAdapter {

    /**
     * The order of this list is the order of the pages, and its ten entries set the page count;
     * adding a layout here adds a page.
     */
    private List<Integer> screens = Arrays.asList(
            R.layout.fragment_intro_start,
            R.layout.fragment_intro_menu,
            R.layout.fragment_intro_menu_notifications_1,
            R.layout.fragment_intro_menu_notifications_2,
            R.layout.fragment_intro_bills,
            R.layout.fragment_intro_bills_1,
            R.layout.fragment_intro_bills_2,
            R.layout.fragment_intro_bills_3,
            R.layout.fragment_intro_contact,
            R.layout.fragment_intro_end
    );

    public IntroAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // i indexes the screens list directly, so it runs from 0 to getCount() - 1.
        return IntroFragment.newInstance(screens.get(i));
    }

    @Override
    public int getCount() {
        return screens.size();
    }
}
