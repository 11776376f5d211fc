/*
 * Tests what the dialog of an invoice note does. A note with a print URL is opened through a view
 * intent, and a note without one is downloaded through the service and opened as a PDF. list()
 * opens the section and waits for its four rows, and viewNote() clicks a row and then the dialog's
 * positive button.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InvoiceFragmentTest
{
    private static RecyclerView list() throws Exception
    {
        FragmentActivity activity = (FragmentActivity) Sections.open(InvoiceFragment.class);
        return Sections.rows(activity.findViewById(R.id.invoiceList), 4);
    }

    private static void viewNote(RecyclerView list, int position)
    {
        Sections.click(list, position);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void dialogOpensThePrintUrl() throws Exception
    {
        viewNote(list(), 1);
        Intent view = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the ending is checked, so the test does not depend on the test server's host.
        assertTrue(view.getDataString().endsWith("/api/print_invoice_notes/3"));
    }

    @Test
    public void dialogWithoutPrintUrlDownloadsAndOpensTheNote() throws Exception
    {
        viewNote(list(), 0);
        Intent pdf = Sections.download();
        assertEquals("application/pdf", pdf.getType());
        byte[] note = Files.readAllBytes(App.getFile(pdf.getData().getLastPathSegment()).toPath());
        // The bytes are read as ISO-8859-1 so the PDF's plain text can be searched.
        assertTrue(new String(note, "ISO-8859-1").contains("Nota fiscal NF-0005"));
    }
}
