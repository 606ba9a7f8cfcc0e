package app.core;

/** The source of notification data that the container hands to its users. */
public interface NotificationSource {
}
