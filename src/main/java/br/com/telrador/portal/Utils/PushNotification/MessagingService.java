/*
 * Turns incoming Firebase Cloud Messaging messages into local notifications that open MainActivity
 * with the message's data as extras. A message with a notification payload uses its title, falling
 * back to the app name, and its body. Without that payload, the title and body come from the data
 * keys "title" and "body". A notification is shown only while UserPreferences reports a logged-in
 * user and only when there is body text.
 */
package br.com.telrador.portal.Utils.PushNotification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import br.com.goncalves.pugnotification.notification.PugNotification;
import br.com.telrador.portal.App;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.UserPreferences;
import br.com.telrador.portal.ViewControllers.MainActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("RemoteMesage", "received");
        // Every data pair is copied into a Bundle as a string extra, so MainActivity can read the
        // message data from its launch intent.
        Bundle extras = new Bundle();
        Map<String, String> remoteData = remoteMessage.getData();
        for (String key: remoteData.keySet()) {
            extras.putString(key, remoteData.get(key));
        }
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.putExtras(extras);

        // Request code 0 with FLAG_UPDATE_CURRENT gives every notification the same PendingIntent.
        // The extras of the newest message therefore replace those of any earlier notification
        // that is still showing.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (remoteMessage.getNotification() != null) {
            String title = this.getApplicationContext().getString(R.string.app_name);

            if (remoteMessage.getNotification().getTitle() != null) {
                title = remoteMessage.getNotification().getTitle();
            }

            if (remoteMessage.getNotification().getBody() != null) {
                UserPreferences prefrences = UserPreferences.init(App.getInstance());
                if (prefrences.isLoggedIn()) {
                    // The id is the current time in seconds, so two messages in the same second
                    // share an id and the later notification replaces the earlier one.
                    PugNotification.with(getApplicationContext())
                            .load()
                            .identifier((int) (System.currentTimeMillis() / 1000))
                            .flags(Notification.DEFAULT_ALL)
                            .largeIcon(R.mipmap.ic_launcher)
                            .smallIcon(R.drawable.ic_notification)
                            .title(title)
                            .message(remoteMessage.getNotification().getBody())
                            .click(resultPendingIntent)
                            .autoCancel(true)
                            .simple()
                            .build();
                }
            }
        } else if (remoteMessage.getData() != null) {
            Map<String, String> data = remoteMessage.getData();
            String title = this.getApplicationContext().getString(R.string.app_name);
            String body = "";

            // The title also serves as the body, so a data message with only a title still
            // produces a notification. A "body" key overrides it below.
            if (data.containsKey("title")) {
                title = data.get("title");
                body = data.get("title");
            }

            if (data.containsKey("body")) {
                body = data.get("body");
            }

            UserPreferences prefrences = UserPreferences.init(App.getInstance());
            if(prefrences.isLoggedIn()) {
                // An empty body means neither key supplied text, and nothing is shown.
                if (!body.isEmpty()) {
                    PugNotification.with(getApplicationContext())
                            .load()
                            .identifier((int) (System.currentTimeMillis() / 1000))
                            .flags(Notification.DEFAULT_ALL)
                            .largeIcon(R.mipmap.ic_launcher)
                            .smallIcon(R.drawable.ic_notification)
                            .title(title)
                            .message(body)
                            .click(resultPendingIntent)
                            .autoCancel(true)
                            .simple()
                            .build();
                }
            }
        }
    }
}
