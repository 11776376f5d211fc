/*
 * Supplies a two-tab pager of solicitation lists, pairing each tab's title resource with a
 * fragment created for that position.
 */
package br.com.telrador.portal.Utils.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import br.com.telrador.portal.R;
import br.com.telrador.portal.ViewControllers.Fragments.SolicitationsListFragment;

import com.gustavofao.materialtabs.SlidingFragmentPagerAdapter;

public class SolicitationsTabAdapter extends SlidingFragmentPagerAdapter {

	private final Context context;
	private int[] strings =  {
			R.string.SolicitationsOpenTitle,
			R.string.SolicitationsClosedTitle
	};

	public SolicitationsTabAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		// The first tab gets newInstance(true) and the second gets false, so the order of the
		// strings array must match this flag.
		return SolicitationsListFragment.newInstance(position == 0);
	}

	@Override
	public int getCount() {
		return strings.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return context.getString(strings[position]);
	}
}
