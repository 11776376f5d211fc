package br.com.telrador.portal.ViewControllers.Fragments;

import static br.com.telrador.portal.Portal.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Portal;
import br.com.telrador.portal.R;
import br.com.telrador.portal.TestApp;
import br.com.telrador.portal.Utils.ServiceManager.DownloadManager;
import br.com.telrador.portal.ViewControllers.MenuItemActivity;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * What the section tests share: a section opened as MainActivity opens it, list rows, and running
 * the download service the app started.
 */
final class Sections
{
    private Sections()
    {
    }

    /**
     * Logs in and opens the fragment in MenuItemActivity, as MainActivity's menu does. The server
     * answers only once the first frames (toolbar menu included) are drawn, as over a real network.
     */
    static Activity open(Class<? extends Fragment> type) throws Exception
    {
        Portal.login();
        Intent it = new Intent(App.getInstance(), MenuItemActivity.class);
        it.putExtra("className", type.getName());
        synchronized(TestApp.server)
        {
            Activity activity = Portal.start(MenuItemActivity.class, it);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity;
        }
    }

    /** Logs in and shows a fragment that no menu opens in a plain activity. */
    static FragmentActivity host(Fragment fragment) throws Exception
    {
        Portal.login();
        FragmentActivity activity = Portal.start(FragmentActivity.class, null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity)
    {
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.containerView);
    }

    /** Waits until the list holds count rows. */
    static RecyclerView rows(RecyclerView list, int count)
    {
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    static void click(RecyclerView list, int position)
    {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls down to the end of the list, as a user reaching the last row. */
    static void scrollToEnd(RecyclerView list)
    {
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the download the app asked for and returns the activity it then starts. */
    static Intent download()
    {
        Intent service = shadowOf(App.getInstance()).getNextStartedService();
        Robolectric.buildIntentService(DownloadManager.class, service).create().handleIntent();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null);
        return next[0];
    }
}
