package app.core;

/**
 * The callback that NotificationUpdates.apply is handed with a launcher notification (LauncherTaskContinuation 13,
 * kind 2). NotificationCallback is the message-card interface, which is built with no kind; no file shows what this
 * one is told.
 */
public final class NotificationUpdateCallback {
    public final int kind;

    public NotificationUpdateCallback(int kind) {
        this.kind = kind;
    }
}
