/*
 * Checks that the phone, email and site rows of the contact section each start an outside app with
 * the values from App.configs(). Phone starts a dial intent with the number, email starts a
 * wrapped mailto intent with the address as recipient, and site starts a view intent for the URL.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest
{
    @Test
    public void rowsOpenTheirAppsWithTheConfiguredValues() throws Exception
    {
        Activity activity = Sections.open(ContactFragment.class);
        activity.findViewById(R.id.contactPhone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(App.configs().getPhone(), dial.getData().getSchemeSpecificPart());

        activity.findViewById(R.id.contactEmail).performClick();
        // The started intent carries the mail intent inside its EXTRA_INTENT extra, so it is
        // unwrapped first.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The address travels in EXTRA_EMAIL and not in the URI, so the data holds only the
        // scheme.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{App.configs().getEmail()}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        activity.findViewById(R.id.contactSite).performClick();
        assertEquals(App.configs().getSite(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
