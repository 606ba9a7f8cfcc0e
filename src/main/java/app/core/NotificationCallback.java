package app.core;

/** Shows cards and prompts for message keys. Its members take types that are not in the build yet. */
public interface NotificationCallback {
}
