package br.com.telrador.portal.ViewControllers;

import static br.com.telrador.portal.Portal.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import br.com.telrador.portal.Portal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest
{
    private static String next(Activity splash)
    {
        Intent[] next = new Intent[1];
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
        Portal.preferences().seeIntro();
        Activity splash = Portal.start(SplashScreenActivity.class, null);
        assertEquals(LoginActivity.class.getName(), next(splash));
    }

    @Test
    public void loggedInLoadsTheMenusAndGoesHome() throws Exception
    {
        Portal.login();
        Activity splash = Portal.start(SplashScreenActivity.class, null);
        assertEquals(MainActivity.class.getName(), next(splash));
    }
}
