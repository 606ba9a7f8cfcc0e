package app.core;

/** The notification badges that the shortcut manager is built with (a DI key). */
public interface NotificationBadges {
}
