/*
 * Checks that the placeholder fragment, hosted in a plain activity, shows exactly the name it was
 * created with and no other text.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import static org.junit.Assert.assertEquals;

import br.com.telrador.portal.Portal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyFragmentTest
{
    @Test
    public void showsTheGivenName() throws Exception
    {
        EmptyFragment fragment = EmptyFragment.newInstance("Em breve");
        Sections.host(fragment);
        assertEquals("[Em breve]", Portal.texts(fragment.getView()).toString());
    }
}
