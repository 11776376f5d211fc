/*
 * Drives DownloadManager end to end against the portal server. download starts it the way the
 * screens do and takes the service intent it sends. It runs that intent through onHandleIntent on
 * the test thread and records each callback in events. Tests then compare the event sequence, and
 * where it matters, the saved file and the notification text.
 */
package br.com.telrador.portal.Utils.ServiceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Portal;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest
{
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list. Its
     * toString gives the bracketed form that the assertions compare against.
     */
    private final List<String> events = new ArrayList<>();

    /** Starts the download as the screens do and runs the service on the intent it was sent. */
    private void download(String url)
    {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager.init(app, url, "Nota fiscal", new DownloadManager.DownloadProgress()
        {
            public void onProgressChange(int progress)
            {
            }

            public void onDownloadStart(String fileName)
            {
                events.add("start " + fileName);
            }

            public void onDownloadError(String message)
            {
                events.add("error " + message);
            }

            public void onDownloadEnd(String fileName)
            {
                events.add("end " + fileName);
            }
        });
        // The service is expected to have been started by init. Calling onHandleIntent directly
        // makes the download finish before download returns.
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadManager.class, intent).create().get().onHandleIntent(intent);
        // Runs whatever was queued on the main looper during the download before the events are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aUrlIsSavedIntoDownloadsUnderItsName() throws Exception
    {
        Portal.login();
        // The file name reported in the events is the invoice number, 2, and the same name finds
        // the saved file.
        download(App.configs().INVOICE_DOWNLOAD(2));
        assertEquals("[start 2, end 2]", events.toString());
        File saved = App.getFile("2");
        // ISO-8859-1 maps each byte to one character, so the binary PDF can be checked for its
        // header text.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").startsWith("%PDF"));
        Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7895);
        assertEquals("Download concluido", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void anErrorStatusFailsTheDownload() throws Exception
    {
        Portal.login();
        download(App.configs().INVOICE_DOWNLOAD(999));
        // An error status gives two error callbacks in this order, the first with a null message.
        assertEquals("[start 999, error null, error Erro no download]", events.toString());
        Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7895);
        assertEquals("Download falhou", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aDeviceWithoutAMobileNetworkDownloadsOverWifi() throws Exception
    {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile network info and a connected Wi-Fi network, the download must still
        // complete.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Portal.login();
        download(App.configs().INVOICE_DOWNLOAD(2));
        assertEquals("[start 2, end 2]", events.toString());
    }

    @Test
    public void aFailureSendsTheError() throws Exception
    {
        // Binding a free port and then closing it leaves a port nothing listens on, so the
        // connection fails. This test does not log in.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        download("http://127.0.0.1:" + closed.getLocalPort() + "/api/print_invoice_notes/2");
        // Only the prefix of the error is checked, since its message depends on the connection
        // failure. The start event still names the file 2, taken from the URL's last segment.
        assertEquals(2, events.size());
        assertEquals("start 2", events.get(0));
        assertTrue(events.get(1), events.get(1).startsWith("error "));
    }
}
