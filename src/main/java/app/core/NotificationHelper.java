package app.core;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** The app's notifications, through AndroidX's notification manager. */
public final class NotificationHelper {
    public final NotificationManagerCompat manager;

    public NotificationHelper(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    public static NotificationHelper from(Context context) {
        return new NotificationHelper(context);
    }

    /** Removes every notification that this app has posted. */
    public final void cancelAll() {
        manager.cancelAll();
    }
}
