/*
 * Checks that the objects section loads two rows and that clicking the second one opens the object
 * dialog titled with that object's name.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import br.com.telrador.portal.R;
import br.com.telrador.portal.ViewControllers.Dialogs.ViewObjectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ObjectsFragmentTest
{
    @Test
    public void listAndDialog() throws Exception
    {
        FragmentActivity activity = (FragmentActivity) Sections.open(ObjectsFragment.class);
        RecyclerView list = Sections.rows(activity.findViewById(R.id.objectsList), 2);
        Sections.click(list, 1);
        ViewObjectDialog dialog = (ViewObjectDialog) ShadowDialog.getLatestDialog();
        assertEquals("ONU GPON", dialog.getTitleView().getText().toString());
    }
}
