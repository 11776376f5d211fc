/*
 * Tests the dashboard's notices list. It covers paging by scrolling to the end, pull-to-refresh
 * back to the first page, and opening an unread notice, which then gets marked read. It also
 * covers two races: a refresh sent while a page request is held, and a page that failed because
 * the server was stopped. The first page holds twenty rows and the next brings the total to
 * twenty-three. The last test hosts the dashboard itself and checks its unread and read tabs.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import static br.com.telrador.portal.Portal.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import br.com.telrador.portal.Portal;
import br.com.telrador.portal.R;
import br.com.telrador.portal.TestApp;
import br.com.telrador.portal.Utils.adapter.NotificationAdapter;
import br.com.telrador.portal.ViewControllers.Dialogs.ViewNotificationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import portalserver.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardListFragmentTest
{
    @Test
    public void pagedRefreshedAndANoticeOpensAndIsMarkedRead() throws Exception
    {
        FragmentActivity activity = (FragmentActivity) Sections.open(DashboardListFragment.class);
        RecyclerView list = Sections.rows(activity.findViewById(R.id.dashboardList), 20);
        Sections.scrollToEnd(list);
        Sections.rows(list, 23);
        Sections.<DashboardListFragment>fragment(activity).onRefresh();
        // After a refresh only the first page of twenty is left.
        Sections.rows(list, 20);

        NotificationAdapter adapter = (NotificationAdapter) list.getAdapter();
        int unread = 0;
        // Walks from the top to the first notice not yet read; the loaded rows of the test data
        // must hold one.
        while(adapter.getItem(unread).isRead())
        {
            unread++;
        }
        Sections.click(list, unread);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ViewNotificationDialog);
        // The copy into a local that never changes is needed because the lambda cannot capture
        // unread, which the loop changes.
        int position = unread;
        waitUntil(() -> adapter.getItem(position).isRead());
    }

    @Test
    public void aRefreshDuringAPageRequestLoadsTheFirstPage() throws Exception
    {
        FragmentActivity activity = (FragmentActivity) Sections.open(DashboardListFragment.class);
        RecyclerView list = Sections.rows(activity.findViewById(R.id.dashboardList), 20);
        // Holding the server's lock keeps it from answering, the same way Sections.open uses it.
        // The page request is therefore still pending when the refresh starts, and once the lock
        // is released the list must settle on the first page only.
        synchronized(TestApp.server)
        {
            Sections.scrollToEnd(list);
            Sections.<DashboardListFragment>fragment(activity).onRefresh();
        }
        Sections.rows(list, 20);
    }

    @Test
    public void aPageThatFailedLoadsOnTheNextScroll() throws Exception
    {
        FragmentActivity activity = (FragmentActivity) Sections.open(DashboardListFragment.class);
        RecyclerView list = Sections.rows(activity.findViewById(R.id.dashboardList), 20);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refreshDashboard);
        // The port is kept so a new server can start at the same address the client already uses.
        int port = TestApp.server.port();
        TestApp.server.stop();
        Sections.scrollToEnd(list);
        // The failed page request ends with the refresh indicator turned off.
        waitUntil(() -> !refresh.isRefreshing());
        TestApp.server = PortalServer.start(port);
        // Logs in again against the restarted server before the retry.
        Portal.login();
        // Scrolling up and then to the end again makes the list reach its end a second time, which
        // requests the page that failed.
        list.scrollBy(0, -500);
        Sections.scrollToEnd(list);
        Sections.rows(list, 23);
    }

    @Test
    public void unreadAndReadTabs() throws Exception
    {
        DashboardFragment dashboard = DashboardFragment.newInstance();
        Sections.host(dashboard);
        assertEquals("[Não lidas, Lidas]", Portal.texts(dashboard.getView().findViewById(R.id.tab_host)).toString());
        for(Fragment tab : dashboard.getChildFragmentManager().getFragments())
        {
            Sections.rows(tab.getView().findViewById(R.id.dashboardList), 20);
        }
        // Exactly two child fragments, one per tab.
        assertEquals(2, dashboard.getChildFragmentManager().getFragments().size());
    }
}
