package app.core;

import android.app.Notification;

/** The notification that work shows while it runs in the foreground: its id, the service type and the notification. */
public final class ForegroundNotification {
    public final int notificationId;
    public final int serviceType;
    public final Notification notification;

    public ForegroundNotification(int notificationId, int serviceType, Notification notification) {
        this.notificationId = notificationId;
        this.serviceType = serviceType;
        this.notification = notification;
    }
}
