package app.core;

/** Notification settings: whether notifications are enabled. */
public class NotificationSettings {
    public boolean notificationsEnabled;
}
