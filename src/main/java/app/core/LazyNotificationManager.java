package app.core;

import android.app.Notification;
import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Posts the app's own notifications, each in its slot; the notification manager is looked up on
 * first use (services, also named appCallbacks).
 */
public final class LazyNotificationManager {
    public final Lazy<SystemServices> services;
    public final Lazy<SystemServices> appCallbacks;

    public LazyNotificationManager(Context context) {
        this.services = LazyKt.lazy(() -> new SystemServices(context));
        this.appCallbacks = services;
    }

    public void notifySlot(NotificationSlot slot, Notification notification) {
        services.getValue().notificationManager.notify(slot.id, notification);
    }

    public void notify(NotificationSlot slot, Notification notification) {
        notifySlot(slot, notification);
    }
}
