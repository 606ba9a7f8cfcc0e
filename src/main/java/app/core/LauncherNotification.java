package app.core;

/** A notification of the launcher's own that a notification handler posts (LauncherTaskContinuation 13). */
public final class LauncherNotification {
}
