/*
 * Builds one tab per ConnectionAuthentication in the given list, in list order. Each page is an
 * AuthenticationListFragment made from the entry's id, and each tab is titled with the entry's
 * user. The list is kept by reference, so its size at each call sets the tab count.
 */
package br.com.telrador.portal.Utils.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import br.com.telrador.portal.Models.ConnectionAuthentication;
import br.com.telrador.portal.ViewControllers.Fragments.AuthenticationListFragment;

import com.gustavofao.materialtabs.SlidingFragmentPagerAdapter;

import java.util.List;

public class AuthenticationTabAdapter extends SlidingFragmentPagerAdapter {

    /**
     * Held as passed in, not copied.
     */
    private final List<ConnectionAuthentication> authentication;

    public AuthenticationTabAdapter(FragmentManager fm, List<ConnectionAuthentication> authentication) {
        super(fm);
        this.authentication = authentication;
    }

    @Override
    public Fragment getItem(int position) {
        return AuthenticationListFragment.newInstance(authentication.get(position).getId());
    }

    @Override
    public int getCount() {
        return authentication.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return authentication.get(position).getUser();
    }

    public ConnectionAuthentication getConnection(int position) {
        return authentication.get(position);
    }

    /**
     * Returns -1 instead of throwing when pos is at or past the list size, e.g. size 2 and pos 2.
     */
    public long getPageId(int pos) {
        if (authentication.size() > pos) {
            return authentication.get(pos).getId();
        }
        return -1;
    }
}
