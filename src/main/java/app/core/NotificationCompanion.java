package app.core;

/**
 * Companion object of NotificationEntry; it holds nothing of its own.
 */
public class NotificationCompanion {
}
