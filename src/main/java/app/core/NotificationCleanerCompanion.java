package app.core;

/** NotificationCleaner's companion; no caller reaches a member of it. */
public final class NotificationCleanerCompanion {
}
