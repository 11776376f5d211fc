/*
 * Tests the financial section, a slider of open bills above a paged list. The slider must keep its
 * four open bills while the list pages from twenty to twenty-two rows and refreshes back to
 * twenty. A refresh after another user logs in must show only that user's open bill. Accepting a
 * bill's dialog must run the download service and open the billet as a PDF, and a bill without a
 * typeful line must start no download. Downloads run by hand through Sections.download, because
 * Robolectric records started services without running them.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import static br.com.telrador.portal.Portal.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Portal;
import br.com.telrador.portal.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FinancialFragmentTest
{
    @Test
    public void openBillsInTheSliderReceivedPagedAndRefreshed() throws Exception
    {
        FragmentActivity activity = (FragmentActivity) Sections.open(FinancialFragment.class);
        ViewPager slider = activity.findViewById(R.id.FinancialSlider);
        // The slider's count is waited for on its own because the slider fills from a separate
        // answer, apart from the list.
        waitUntil(() -> slider.getAdapter().getCount() == 4);
        RecyclerView list = Sections.rows(activity.findViewById(R.id.financialList), 20);
        Sections.scrollToEnd(list);
        Sections.rows(list, 22);
        // The open bills are not paged: a received page leaves the slider as it was.
        waitUntil(() -> activity.findViewById(R.id.loading_indicator).getVisibility() == View.GONE);
        assertEquals(4, slider.getAdapter().getCount());
        Sections.<FinancialFragment>fragment(activity).onRefresh();
        Sections.rows(list, 20);
    }

    @Test
    public void aRefreshShowsTheOpenBillsItLoaded() throws Exception
    {
        FragmentActivity activity = (FragmentActivity) Sections.open(FinancialFragment.class);
        ViewPager slider = activity.findViewById(R.id.FinancialSlider);
        waitUntil(() -> slider.getAdapter().getCount() == 4);
        // João, whose one open bill ends in 00000000010017, logs in on the same device.
        Portal.login("joao", "joao123");
        Sections.<FinancialFragment>fragment(activity).onRefresh();
        // A single slide shows that the refresh replaced the four earlier bills and did not add to
        // them.
        waitUntil(() -> slider.getAdapter().getCount() == 1);
        // The idle lets the pager create the slide's view so its text can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Portal.texts(slider).toString().contains("00000000010017"));
    }

    @Test
    public void billDialogDownloadsTheBilletAndOpensThePdf() throws Exception
    {
        FragmentActivity activity = (FragmentActivity) Sections.open(FinancialFragment.class);
        RecyclerView list = Sections.rows(activity.findViewById(R.id.financialList), 20);
        Sections.click(list, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The first row's dialog must show that bill's number.
        assertTrue(Portal.texts(dialog.getView()).toString().contains("FAT00022"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent pdf = Sections.download();
        assertEquals("application/pdf", pdf.getType());
        // The positive action closes the dialog as well as starting the download.
        assertFalse(dialog.isShowing());
        // The PDF intent's URI ends in the file name, which App.getFile turns into the saved file.
        File file = App.getFile(pdf.getData().getLastPathSegment());
        // ISO-8859-1 maps every byte to one character, so the binary PDF can be searched for its
        // plain text.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").contains("Boleto FAT00022/1"));
    }

    @Test
    public void billWithoutTypefulLineIsNotDownloaded() throws Exception
    {
        FragmentActivity activity = (FragmentActivity) Sections.open(FinancialFragment.class);
        ViewPager slider = activity.findViewById(R.id.FinancialSlider);
        waitUntil(() -> slider.getAdapter().getCount() == 4);
        // The fourth slide is the bill without a typeful line in the test data.
        slider.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // instantiateItem gives back the fragment already made for that position, which lets the
        // test reach the slide's view.
        FinancialSliderFragment slide = (FinancialSliderFragment) ((FragmentStatePagerAdapter) slider.getAdapter()).instantiateItem(slider, 3);
        slide.getView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No started service means the click did not ask for a download.
        assertNull(shadowOf(App.getInstance()).getNextStartedService());
    }
}
