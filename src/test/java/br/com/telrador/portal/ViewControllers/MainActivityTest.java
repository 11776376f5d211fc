/*
 * Tests the home screen after a login through Portal. It checks the slider of unread notices, the
 * menu items enabled by the stored menus, and the buttons that open each section. It also covers
 * logout with its confirmation and marking a notice as read by tapping it. Launches are checked
 * from the next intent recorded by Robolectric's shadow; for section buttons that includes the
 * fragment class sent in the className extra. The slider helper waits for the adapter to fill,
 * because notices arrive from the server after the screen starts.
 */
package br.com.telrador.portal.ViewControllers;

import static br.com.telrador.portal.Portal.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.Menus;
import br.com.telrador.portal.Models.Notification;
import br.com.telrador.portal.Portal;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.adapter.NotificationSliderAdapter;
import br.com.telrador.portal.ViewControllers.Dialogs.ViewNotificationDialog;
import br.com.telrador.portal.ViewControllers.Fragments.AuthenticationFragment;
import br.com.telrador.portal.ViewControllers.Fragments.ContactFragment;
import br.com.telrador.portal.ViewControllers.Fragments.DashboardListFragment;
import br.com.telrador.portal.ViewControllers.Fragments.DataFragment;
import br.com.telrador.portal.ViewControllers.Fragments.FinancialFragment;
import br.com.telrador.portal.ViewControllers.Fragments.InvoiceFragment;
import br.com.telrador.portal.ViewControllers.Fragments.ObjectsFragment;
import br.com.telrador.portal.ViewControllers.Fragments.SolicitationsFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private static MainActivity home() throws Exception
    {
        // Logs in first, so the screen starts with a session in the preferences.
        Portal.login();
        return Portal.start(MainActivity.class, null);
    }

    private static NotificationSliderAdapter slider(MainActivity home)
    {
        NotificationSliderAdapter adapter = (NotificationSliderAdapter) ((ViewPager) home.findViewById(R.id.NotificationSlider)).getAdapter();
        // Notices load asynchronously, so the adapter is polled until it holds at least one.
        waitUntil(() -> adapter.getCount() > 0);
        return adapter;
    }

    private static String title(MainActivity home)
    {
        return ((TextView) home.findViewById(R.id.NotificationTitle)).getText().toString();
    }

    private static String next(MainActivity home)
    {
        Intent next = shadowOf(home).getNextStartedActivity();
        // Joins the class name and the className extra when there is one, giving the activity
        // name, a space and the fragment's class name. Without the extra, only the activity name
        // is returned.
        return next.getComponent().getClassName() + (next.hasExtra("className") ? " " + next.getStringExtra("className") : "");
    }

    @Test
    public void showsTheUserTheUnreadNoticesAndTheMenusAllowed() throws Exception
    {
        Portal.login();
        ServiceManager manager = new ServiceManager(Portal.preferences());
        // Starts from a Menus built with true and turns off authentications and patrimonies. The
        // items tied to those two must be disabled while the others stay enabled.
        Menus menus = new Menus(true);
        menus.setAuthentications(false);
        menus.setPatrimonies(false);
        // The menus are saved before the screen starts, so the screen reads these values.
        Portal.preferences().setMenu(manager.getGson(), menus);
        // Fetches the same unread notices the screen shows, to compare their count and the first
        // title.
        List<Notification> unread = manager.getUtilitiesService()
                .GetNotifications(1, "id", "ASC", "unread", App.configs().DEFAULT_PAGE_LIMIT(), 2, 1, Notification.FIELDS).execute().body().getData();
        MainActivity home = Portal.start(MainActivity.class, null);
        // Waits until the user's name appears anywhere in the window, a sign the profile has
        // loaded.
        waitUntil(() -> Portal.texts(home.getWindow().getDecorView()).contains("Maria Souza"));
        assertEquals(unread.size(), slider(home).getCount());
        assertEquals(unread.get(0).getWarning().getTitle(), title(home));
        // The indicator is visible exactly when there is more than one unread notice.
        assertEquals(unread.size() > 1, home.findViewById(R.id.NotificationIndicator).getVisibility() == View.VISIBLE);
        assertTrue(home.findViewById(R.id.itemPayments).isEnabled());
        assertTrue(home.findViewById(R.id.itemSolicitations).isEnabled());
        assertFalse(home.findViewById(R.id.itemAuthentications).isEnabled());
        // With patrimonies off, the objects item is disabled.
        assertFalse(home.findViewById(R.id.itemObjects).isEnabled());
    }

    @Test
    public void eachButtonOpensItsScreen() throws Exception
    {
        MainActivity home = home();
        // Each pair holds a button id and the fragment class the section screen must host; the two
        // notification entries open the same list.
        Object[][] buttons = {
                {R.id.notifications, DashboardListFragment.class}, {R.id.noMessages, DashboardListFragment.class},
                {R.id.updateData, DataFragment.class}, {R.id.itemPayments, FinancialFragment.class},
                {R.id.itemNotes, InvoiceFragment.class}, {R.id.itemSolicitations, SolicitationsFragment.class},
                {R.id.itemObjects, ObjectsFragment.class}, {R.id.itemAuthentications, AuthenticationFragment.class},
                {R.id.itemContact, ContactFragment.class}};
        for(Object[] button : buttons)
        {
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own launch.
            home.findViewById((Integer) button[0]).performClick();
            assertEquals(MenuItemActivity.class.getName() + " " + ((Class<?>) button[1]).getName(), next(home));
        }
        // The info button opens the intro directly, with no className extra.
        home.findViewById(R.id.infoButton).performClick();
        assertEquals(IntroActivity.class.getName(), next(home));
    }

    @Test
    public void logoutAsksThenReturnsToLogin() throws Exception
    {
        MainActivity home = home();
        home.findViewById(R.id.logoutButton).performClick();
        // The tap only shows a confirmation; the session stays stored until the positive button is
        // pressed.
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(Portal.preferences().isLoggedIn());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), next(home));
        assertFalse(Portal.preferences().isLoggedIn());
        assertTrue(home.isFinishing());
    }

    @Test
    public void aTappedNoticeOpensIsMarkedReadAndTheSliderRefreshes() throws Exception
    {
        MainActivity home = home();
        NotificationSliderAdapter adapter = slider(home);
        int count = adapter.getCount();
        String first = adapter.getNotification(0).getWarning().getTitle();
        ViewPager pager = home.findViewById(R.id.NotificationSlider);
        ((Fragment) adapter.instantiateItem(pager, 0)).getView().findViewById(R.id.notificationRoot).performClick();
        MaterialDialog shown = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ViewNotificationDialog);
        assertEquals(first, shown.getTitleView().getText().toString());
        // Reading the notice removes it from the unread set, so the slider shrinks by one and the
        // title shown changes.
        waitUntil(() -> adapter.getCount() == count - 1);
        assertFalse(first.equals(title(home)));
    }
}
