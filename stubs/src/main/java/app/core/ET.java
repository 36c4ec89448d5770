package app.core;

import android.app.NotificationManager;

/** Stand-in for androidx.core NotificationManagerCompat.Api24Impl (R8 name ET): a = areNotificationsEnabled. */
public final class ET {
    private ET() {
    }

    public static boolean a(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }
}
