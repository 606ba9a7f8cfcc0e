package app.core;

/** Shows cards and prompts for message keys. */
public interface NotificationCallback {
}
