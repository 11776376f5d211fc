/*
 * Tests the section that lists the user's connections as one ViewPager tab per connection. open()
 * waits for the pager adapter, which is only set once the server's list answer arrives. The tests
 * check the tab titles, that each tab loads its history and opens a detail dialog on click, and
 * that the test menu item shows a ping dialog. They also check that the menu acts on the
 * connection currently shown, including after the fragment is detached and attached again, and
 * that unblocking shows the server's message as a toast.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import static br.com.telrador.portal.Portal.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import br.com.telrador.portal.Portal;
import br.com.telrador.portal.R;
import br.com.telrador.portal.ViewControllers.Dialogs.PingDialog;
import br.com.telrador.portal.ViewControllers.Dialogs.ViewAuthenticationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationFragmentTest
{
    /**
     * Opens the section and blocks until the pager adapter exists, since the tabs are built from
     * the server's answer.
     */
    private static FragmentActivity open() throws Exception
    {
        FragmentActivity activity = (FragmentActivity) Sections.open(AuthenticationFragment.class);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter() != null);
        return activity;
    }

    @Test
    public void oneTabPerConnectionWithItsHistoryAndDialog() throws Exception
    {
        FragmentActivity activity = open();
        // One tab title per connection, in the order the server returns them.
        assertEquals("[maria.fibra, maria.escritorio]", Portal.texts(activity.findViewById(R.id.tab_host)).toString());
        for(Fragment tab : Sections.fragment(activity).getChildFragmentManager().getFragments())
        {
            // Each connection's history list must reach exactly three rows.
            Sections.rows(tab.getView().findViewById(R.id.authenticationList), 3);
        }
        Fragment first = Sections.fragment(activity).getChildFragmentManager().getFragments().get(0);
        // Clicking the first history row of the first tab must open the detail dialog.
        Sections.click(first.getView().findViewById(R.id.authenticationList), 0);
        assertEquals(ViewAuthenticationDialog.class, ShadowDialog.getLatestDialog().getClass());
    }

    @Test
    public void connectionTestShowsThePing() throws Exception
    {
        FragmentActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.menu_test);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PingDialog);
    }

    @Test
    public void theMenuActsOnTheConnectionShown() throws Exception
    {
        FragmentActivity activity = (FragmentActivity) Sections.open(AuthenticationFragment.class);
        // The list's answer waits for the main looper: before it there is no connection to test.
        shadowOf(activity).clickMenuItem(R.id.menu_test);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter() != null);
        // Switches to the second connection, and the idle lets the pager settle the change before
        // the fragment is detached.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving and coming back reloads the list, which shows its first tab again.
        Fragment fragment = Sections.fragment(activity);
        // Detach and attach with commitNow tear the view down and rebuild it synchronously, so the
        // pager looked up next is the new one.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        ViewPager reloaded = activity.findViewById(R.id.view_pager);
        waitUntil(() -> reloaded.getAdapter() != null);
        shadowOf(activity).clickMenuItem(R.id.menu_test);
        // The dialog shown first must name the first connection, which proves the menu follows the
        // reloaded pager at its first tab and not the page selected before.
        assertTrue(Portal.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("maria.fibra"));
        // The latest dialog only later becomes a PingDialog, so the dialog checked above is a
        // different one shown first.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PingDialog);
    }

    @Test
    public void unblockShowsTheServersMessage() throws Exception
    {
        FragmentActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.menu_unblock);
        waitUntil(() -> "Contrato desbloqueado com sucesso.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
