package app.core;

/** The static side of NotificationEntry (its category lookup lives in NotificationEntry itself). */
public final class NotificationEntryCompanion {
}
