package app.core;

/** Applies one of the launcher's notifications to a target; no file shows what a target does with it. */
public final class NotificationUpdates {
    private NotificationUpdates() {
    }

    public static void apply(Object target, LauncherNotification notification, Object callback) {
    }
}
