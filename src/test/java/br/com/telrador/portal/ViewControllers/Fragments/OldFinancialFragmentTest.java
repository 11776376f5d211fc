/*
 * Checks that the older financial section shows an open tab and a paid tab, each a child fragment
 * with its own list. The open tab lists four bills, the paid tab a first page of twenty, and there
 * are exactly two tabs.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import br.com.telrador.portal.Portal;
import br.com.telrador.portal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OldFinancialFragmentTest
{
    @Test
    public void openAndReceivedTabs() throws Exception
    {
        FragmentActivity activity = (FragmentActivity) Sections.open(OldFinancialFragment.class);
        assertEquals("[Em aberto, Pagas]", Portal.texts(activity.findViewById(R.id.tab_host)).toString());
        for(Fragment tab : Sections.fragment(activity).getChildFragmentManager().getFragments())
        {
            // The kind of tab is read from its "progress" argument, the same key the solicitation
            // tabs are told apart by.
            boolean open = "open".equals(tab.getArguments().getString("progress"));
            Sections.rows(tab.getView().findViewById(R.id.financialList), open ? 4 : 20);
        }
        assertEquals(2, Sections.fragment(activity).getChildFragmentManager().getFragments().size());
    }
}
