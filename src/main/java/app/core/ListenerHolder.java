package app.core;

import dralalio.launcher.notification.NotificationListener;

/** The live notification listener, as the notification dots and entries read it (NotificationListenerHolder). */
public final class ListenerHolder {
    private ListenerHolder() {
    }

    /** The listener a holder keeps while it is registered; released holders drop it (TaskRunner 0). */
    public Updatable listener;

    /** A listener that is told of a new value (LauncherWorker 13 tells it of none). */
    public interface Updatable {
        void update(Object value);
    }

    /** The pair listeners a holder tells of a value, each with its own text (DialogFlowLambda 26). */
    public final java.util.ArrayList listeners = new java.util.ArrayList();

    /** The connected listener, or null. */
    public static NotificationListener getListener() {
        return NotificationListenerHolder.getInstance();
    }
}
