/*
 * Checks that MessagingService turns an incoming push into one posted notification. A tap on it
 * must open MainActivity with the push's action and id, and nothing may be posted while no user is
 * logged in. Each test builds a RemoteMessage from a Bundle and hands it to a freshly created
 * service. It then reads what the shadow NotificationManager holds.
 */
package br.com.telrador.portal.Utils.PushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import br.com.telrador.portal.Portal;
import br.com.telrador.portal.ViewControllers.MainActivity;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest
{
    /**
     * Arguments are read as key, value pairs. An odd count throws when the last key has no value
     * to go with it.
     */
    private static RemoteMessage message(String... pairs)
    {
        Bundle bundle = new Bundle();
        for(int i = 0; i < pairs.length; i += 2)
        {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    /**
     * NOTICE carries its title and body under the notification keys, and DATA carries them as
     * plain data entries, so both message shapes are covered.
     */
    private static final RemoteMessage NOTICE = message("gcm.n.e", "1", "gcm.notification.title", "Fatura", "gcm.notification.body", "Sua fatura chegou", "action", "bill", "id", "7");
    private static final RemoteMessage DATA = message("title", "Aviso", "body", "Manutenção hoje", "action", "warning", "id", "9");

    private static List<Notification> posted(RemoteMessage message)
    {
        Robolectric.setupService(MessagingService.class).onMessageReceived(message);
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static void tapOpensHome(Notification shown, String title, String body, String action, String id) throws Exception
    {
        assertEquals(title, shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(body, shown.extras.getString(Notification.EXTRA_TEXT));
        // Sending the content intent starts the activity it wraps, and the application's shadow
        // then reports that activity as the next one started.
        shown.contentIntent.send();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(action, home.getStringExtra("action"));
        assertEquals(id, home.getStringExtra("id"));
    }

    @Test
    public void aNotificationMessageIsShownAndOpensHome() throws Exception
    {
        // Logging in first stores the authentication that the logged-out test shows is needed
        // before anything gets posted.
        Portal.login();
        List<Notification> shown = posted(NOTICE);
        assertEquals(1, shown.size());
        tapOpensHome(shown.get(0), "Fatura", "Sua fatura chegou", "bill", "7");
    }

    @Test
    public void aDataMessageIsShownAndOpensHome() throws Exception
    {
        Portal.login();
        List<Notification> shown = posted(DATA);
        assertEquals(1, shown.size());
        tapOpensHome(shown.get(0), "Aviso", "Manutenção hoje", "warning", "9");
    }

    @Test
    public void nothingIsShownLoggedOut()
    {
        // Both kinds of message are sent while logged out. The list returned holds every
        // notification posted so far, so an empty result shows that neither was posted.
        posted(NOTICE);
        assertTrue(posted(DATA).isEmpty());
    }
}
