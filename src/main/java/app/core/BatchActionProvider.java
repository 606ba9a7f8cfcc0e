package app.core;

/** Builds a card for a message key. */
public interface BatchActionProvider extends NotificationCallback {
}
