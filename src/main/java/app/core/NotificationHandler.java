package app.core;

/** Posts the launcher's own notifications to its target (LauncherTaskContinuation 13). */
public final class NotificationHandler {
    public Object target;
}
