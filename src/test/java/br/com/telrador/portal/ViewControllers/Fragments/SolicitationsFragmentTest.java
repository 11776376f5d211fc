/*
 * Tests the solicitations section, whose tabs split open and closed solicitations, and provides
 * openSection, tab and rows for AddSolicitationActivityTest. It first creates closed solicitations
 * until there are more than twenty, so the closed tab needs a second page. It then checks which
 * open rows show, pages the closed tab up to the total, and refreshes after adding one more. Last,
 * it checks that clicking an open row starts the detail activity with that row passed as JSON.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import static br.com.telrador.portal.Portal.texts;
import static br.com.telrador.portal.Portal.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import br.com.telrador.portal.Models.Solicitation;
import br.com.telrador.portal.Portal;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.ServiceManager.Services.SolicitationService;
import br.com.telrador.portal.Utils.adapter.SolicitationsAdapter;
import br.com.telrador.portal.ViewControllers.MenuItemActivity;
import br.com.telrador.portal.ViewControllers.ViewSolicitationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolicitationsFragmentTest
{
    /** The section as MainActivity opens it. */
    public static AppCompatActivity openSection()
    {
        // MenuItemActivity chooses the fragment to show from the "className" extra.
        Intent it = new Intent().putExtra("className", SolicitationsFragment.class.getName());
        return Portal.start(MenuItemActivity.class, it);
    }

    /** The list fragment of the open or closed tab. */
    public static Fragment tab(AppCompatActivity section, boolean open)
    {
        // The section's fragment sits in containerView and holds the tab fragments as its
        // children.
        Fragment tabs = section.getSupportFragmentManager().findFragmentById(R.id.containerView);
        for(Fragment f : tabs.getChildFragmentManager().getFragments())
        {
            // Tabs are told apart by their "progress" argument, not by their position.
            if(f.getArguments().getString("progress").equals(open ? "open" : "closed"))
            {
                return f;
            }
        }
        // Reached when no child tab has the requested kind.
        throw new AssertionError("no tab");
    }

    public static RecyclerView rows(Fragment tab)
    {
        return tab.getView().findViewById(R.id.RecyclerSolicitations);
    }

    private static void closed(SolicitationService api, String description) throws Exception
    {
        // Creates a solicitation with the given description that the server counts among the
        // closed ones.
        api.CreateSolicitation(1, 4, 1, 1, 1, 1, 2, description, "protocol").execute();
    }

    @Test
    public void tabsPageRefreshAndOpenARow() throws Exception
    {
        Portal.login();
        SolicitationService api = new ServiceManager(Portal.preferences()).getSolicitationService();
        int total;
        // One row per page keeps each answer small while still carrying the total. The loop adds
        // closed solicitations until there are more than twenty, for example 18 grows to 21 after
        // three additions.
        while((total = api.GetSolicitations("closed", "protocol", "DESC", 1, 1, "protocol").execute().body().getTotal()) <= 20)
        {
            closed(api, "Encerrada " + total);
        }
        // The total is copied into a local that never changes, because the lambda cannot capture
        // the variable the loop updates.
        final int all = total;
        AppCompatActivity section = openSection();
        RecyclerView open = rows(tab(section, true));
        Fragment closedTab = tab(section, false);
        RecyclerView closed = rows(closedTab);
        waitUntil(() -> open.getAdapter().getItemCount() > 0 && closed.getAdapter().getItemCount() == 20);
        assertTrue(texts(open).contains("Sem conexão - Internet"));
        assertFalse(texts(open).contains("Lentidão - Internet"));

        // Scrolling far down reaches the end of the closed list, which loads the remaining rows.
        closed.scrollBy(0, 100000);
        waitUntil(() -> closed.getAdapter().getItemCount() == all);

        closed(api, "Encerrada agora");
        ((SwipeRefreshLayout.OnRefreshListener) closedTab).onRefresh();
        // After the refresh the list must be back to one page of twenty and start with the
        // solicitation just added.
        waitUntil(() -> closed.getAdapter().getItemCount() == 20
                && ((SolicitationsAdapter) closed.getAdapter()).getItem(0).getAssignment().getDescription().equals("Encerrada agora"));
        // The refresh indicator must be off once the answer has been handled.
        assertFalse(((SwipeRefreshLayout) closedTab.getView().findViewById(R.id.refreshSolicitations)).isRefreshing());

        open.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(section).getNextStartedActivity();
        assertEquals(ViewSolicitationActivity.class.getName(), next.getComponent().getClassName());
        // The started activity receives the solicitation as a JSON string under its class name,
        // which is read back here with the same Gson setup.
        assertEquals(20240001, new ServiceManager(Portal.preferences()).getGson()
                .fromJson(next.getStringExtra(Solicitation.class.getName()), Solicitation.class).getProtocol());
    }
}
