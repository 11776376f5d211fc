/*
 * Drives the intro pager and checks both ways of leaving it, walking to the end or skipping.
 * Either way the screen must finish and the preferences must record the intro as seen. The shared
 * helper clicks a button inside whichever page is current, because each page's view holds its own
 * buttons.
 */
package br.com.telrador.portal.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import br.com.telrador.portal.Portal;
import br.com.telrador.portal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest
{
    private static void tap(IntroActivity intro, int id)
    {
        ViewPager pager = intro.findViewById(R.id.intro_pager);
        // The adapter is asked for the fragment at the current index, so the id lookup below is
        // scoped to the visible page and not to a neighbouring one.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        page.getView().findViewById(id).performClick();
        Portal.waitUntil(() -> true);
    }

    @Test
    public void nextWalksTheTenPagesAndEndMarksItSeen()
    {
        IntroActivity intro = Portal.start(IntroActivity.class, null);
        ViewPager pager = intro.findViewById(R.id.intro_pager);
        assertEquals(10, pager.getAdapter().getCount());
        // Nine taps of next move from page 0 to page 9, the last of ten. After each tap the
        // current index must equal the loop counter; the first tap, for example, lands on 1.
        for(int page = 1; page < 10; page++)
        {
            tap(intro, R.id.onNext);
            assertEquals(page, pager.getCurrentItem());
        }
        // The flag must still be unset here, so only reaching the last page does not mark the
        // intro as seen.
        assertFalse(Portal.preferences().hasSeenIntro());
        tap(intro, R.id.onEnd);
        assertTrue(intro.isFinishing());
        assertTrue(Portal.preferences().hasSeenIntro());
    }

    @Test
    public void skipMarksItSeen()
    {
        IntroActivity intro = Portal.start(IntroActivity.class, null);
        tap(intro, R.id.onIgnore);
        assertTrue(intro.isFinishing());
        assertTrue(Portal.preferences().hasSeenIntro());
    }
}
