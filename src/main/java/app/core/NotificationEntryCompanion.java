package app.core;

/**
 * The static side of NotificationEntry (its category lookup lives in NotificationEntry itself); the
 * NotificationCompanion that ClickableItemHolder reads it as.
 */
public final class NotificationEntryCompanion extends NotificationCompanion {
}
