/*
 * Checks where the splash screen sends the user: to the intro on first run, to login when logged
 * out, and home with a valid session. A stale token or a server error also sends the user to
 * login. Each test prepares the preferences, starts the splash, then polls for the started
 * activity. Only the stale token clears the stored session; a server error leaves it in place.
 */
package br.com.telrador.portal.ViewControllers;

import static br.com.telrador.portal.Portal.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import br.com.telrador.portal.LocalConfigs;
import br.com.telrador.portal.Models.Authentication;
import br.com.telrador.portal.Portal;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest
{
    private static String next(Activity splash)
    {
        Intent[] next = new Intent[1];
        // Routing follows asynchronous checks, so the shadow is polled until some activity has
        // been started.
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void firstRunGoesToTheIntro()
    {
        Activity splash = Portal.start(SplashScreenActivity.class, null);
        assertEquals(IntroActivity.class.getName(), next(splash));
    }

    @Test
    public void loggedOutGoesToLogin()
    {
        // Marking the intro as seen makes the splash skip it and go on to the session check.
        Portal.preferences().seeIntro();
        Activity splash = Portal.start(SplashScreenActivity.class, null);
        assertEquals(LoginActivity.class.getName(), next(splash));
    }

    @Test
    public void anExtraWithoutAValueIsPassedOver()
    {
        Portal.preferences().seeIntro();
        // The id extra is present but null; the splash must pass over it and route as if it were
        // absent.
        Activity splash = Portal.start(SplashScreenActivity.class, new Intent().putExtra("id", (String) null));
        assertEquals(LoginActivity.class.getName(), next(splash));
    }

    @Test
    public void loggedInLoadsTheMenusAndGoesHome() throws Exception
    {
        Portal.login();
        Activity splash = Portal.start(SplashScreenActivity.class, null);
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void aStaleTokenLogsOutAndGoesToLogin()
    {
        Portal.preferences().seeIntro();
        Gson gson = new Gson();
        // An invented token is stored as the session. The splash must reject it, clear the session
        // and go to login.
        Authentication stale = gson.fromJson("{access_token:'unknown',expires_in:3600,person:{id:1}}", Authentication.class);
        Portal.preferences().setAuthentication(stale, "maria", "maria123", gson);
        Activity splash = Portal.start(SplashScreenActivity.class, null);
        assertEquals(LoginActivity.class.getName(), next(splash));
        assertFalse(Portal.preferences().isLoggedIn());
    }

    @Test
    public void aServerErrorGoesToLogin() throws Exception
    {
        Portal.login();
        String base = LocalConfigs.baseUrl;
        // Every request now goes to a missing path; the finally block restores the URL so later
        // tests reach the server.
        LocalConfigs.baseUrl = base + "missing/";
        try
        {
            Activity splash = Portal.start(SplashScreenActivity.class, null);
            assertEquals(LoginActivity.class.getName(), next(splash));
            // Unlike a rejected token, a server failure keeps the session stored.
            assertTrue(Portal.preferences().isLoggedIn());
        }
        finally
        {
            LocalConfigs.baseUrl = base;
        }
    }
}
