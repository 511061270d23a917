/*
 * Turns each incoming push into a local notification: onMessageReceived ensures the channel
 * exists, chooses the title and body, and hands them with the message to NotificationBuilder.
 */
package com.zenvetec.laxmim;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Push messages: each one is shown through NotificationBuilder on the "Laxmi" channel.
 */
public class ZENVETECFirebaseService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Channels exist only from Android 8.0 (API 26); creating the same channel again on each
        // message leaves the existing one in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Laxmi", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        String title = message.getData().get("title");
        String body = message.getData().get("body");
        // A notification payload overrides the data keys; for data-only messages the title and
        // body may be null.
        if (message.getNotification() != null) {
            title = message.getNotification().getTitle();
            body = message.getNotification().getBody();
        }
        NotificationBuilder.displaynotification(this, title, body, message, null, null, null);
    }
}
