package app.core;

import dralalio.launcher.notification.NotificationListener;

/** The live notification listener, as the settings and home screens read it. */
public final class NotificationListenerHolder {
    private NotificationListenerHolder() {
    }

    /** The connected listener, or null. */
    public static NotificationListener getInstance() {
        return NotificationListener.instance;
    }

    /** The connected listener, or null. */
    public static NotificationListener get() {
        return NotificationListener.instance;
    }
}
