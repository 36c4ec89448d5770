package app.core;

import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for androidx.core.app.NotificationManagerCompat (R8 name FT): a = its NotificationManager. */
public final class FT {
    public final NotificationManager a;

    public FT(Context context) {
        a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
