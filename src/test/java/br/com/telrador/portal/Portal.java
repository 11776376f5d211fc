package br.com.telrador.portal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.telrador.portal.Models.Authentication;
import br.com.telrador.portal.Utils.UserPreferences;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * What the tests share: waiting on the main looper while the portal server answers, logging in
 * through the app's own services, and reading the texts a screen shows.
 */
public final class Portal
{
    private Portal()
    {
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds or 10 s have passed.
     */
    public static void waitUntil(BooleanSupplier condition)
    {
        long end = System.currentTimeMillis() + 10000;
        while(true)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if(condition.getAsBoolean())
            {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try
            {
                Thread.sleep(20);
            }
            catch(InterruptedException e)
            {
                throw new IllegalStateException(e);
            }
        }
    }

    public static UserPreferences preferences()
    {
        return UserPreferences.init(App.getInstance());
    }

    /**
     * Logs the configured user in as LoginActivity does: the token, then the menus, both stored.
     */
    public static void login() throws Exception
    {
        login(App.configs().USERNAME(), App.configs().PASSWORD());
    }

    /** Logs the given user of the seed data in, in the same way. */
    public static void login(String username, String password) throws Exception
    {
        ServiceManager manager = new ServiceManager(preferences());
        AppConfigs c = App.configs();
        Authentication auth = manager.getUserService()
                .Login(username, password, c.VERIFY_TOKEN(), c.CLIENT_ID(), c.CLIENT_SECRET(), c.GRANT_TYPE(), null, "APP_CLIENT_ANDROID")
                .execute()
                .body();
        preferences().setAuthentication(auth, username, password, manager.getGson());
        preferences().setMenu(manager.getGson(), manager.getUtilitiesService().GetMenus().execute().body());
        preferences().seeIntro();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent)
    {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * The texts of the shown TextViews under the view, in layout order.
     */
    public static List<String> texts(View view)
    {
        List<String> out = new ArrayList<>();
        if(view.getVisibility() != View.VISIBLE)
        {
            return out;
        }
        if(view instanceof TextView && ((TextView) view).getText().length() > 0)
        {
            out.add(((TextView) view).getText().toString());
        }
        if(view instanceof ViewGroup)
        {
            for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
