package app.core;

import android.app.NotificationManager;
import android.content.Context;

/** The system services the app's notifications go through. */
public final class SystemServices {
    public final NotificationManager notificationManager;

    public SystemServices(Context context) {
        this.notificationManager = context.getSystemService(NotificationManager.class);
    }
}
