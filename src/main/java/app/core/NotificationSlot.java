package app.core;

/** The app's own notifications, each posted under its own id so that a new post replaces the last. */
public enum NotificationSlot {
    USAGE_BREAKER(1),
    NOTIFICATION_SUMMARY(0);

    public final int id;

    NotificationSlot(int id) {
        this.id = id;
    }
}
