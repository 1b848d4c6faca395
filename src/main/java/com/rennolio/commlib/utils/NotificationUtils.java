/*
 * Builds the ongoing notification a foreground service shows, titled with the app's label; on
 * Android 8 and later, channel "1" must already exist or the notification is not shown.
 */
package com.rennolio.commlib.utils;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Foreground notification for background location, on the channel "1" the application creates.
 */
public class NotificationUtils {

    public static Notification buildNotification(Context context, int smallIcon) {
        return new NotificationCompat.Builder(context, "1")
                .setSmallIcon(smallIcon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText("正在后台运行中")
                .setOngoing(true)
                .build();
    }
}
