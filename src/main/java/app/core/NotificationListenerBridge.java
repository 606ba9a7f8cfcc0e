package app.core;

import android.content.Context;

/** What joins the notification listener to the notifications' store (ServiceFactory3 10). */
public final class NotificationListenerBridge {
    public final Context context;
    public final NotificationStore store;

    public NotificationListenerBridge(Context context, NotificationStore store) {
        this.context = context;
        this.store = store;
    }
}
