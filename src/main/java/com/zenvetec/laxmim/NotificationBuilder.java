/*
 * Builds one notification from a title and body and posts it, unless the notification permission
 * is missing on Android 13 and later. Tapping it starts the main screen in a fresh task.
 */
package com.zenvetec.laxmim;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

public class NotificationBuilder {
    public static void displaynotification(Context con, String title, String body, RemoteMessage message, String title2, String game_name, String game_history) {

        Intent i = new Intent(con, ZENVETECMain_Screen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With request code 0 and an equal intent, repeated calls get back the same pending intent
        // rather than a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(con, 0, i, PendingIntent.FLAG_IMMUTABLE);
        String channelid="Laxmi";
        // The vibration pattern {0, 500} starts at once and vibrates for 500 ms, and setAutoCancel
        // removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(con, channelid)
                .setSmallIcon(R.drawable.logo)
                .setLargeIcon(BitmapFactory.decodeResource(con.getResources(), R.drawable.logo))
                .setContentText(body)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(NotificationCompat.DEFAULT_SOUND|NotificationCompat.DEFAULT_VIBRATE)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
                .setVibrate(new long[] {0, 500})
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(con);
        // Without the notification permission (Android 13 and later; earlier versions do not
        // have it) the call returns silently and nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(con, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The fixed id 1 means each new notification replaces the one still shown instead of
        // adding another.
        notificationManager.notify(1, builder.build());
    }

}
