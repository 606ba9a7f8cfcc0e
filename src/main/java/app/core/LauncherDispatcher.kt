package app.core

/**
 * An app source that can name some app when no messaging app is installed (the notification
 * preview's fallback, NotificationPreviewBinder).
 */
interface LauncherDispatcher {
    /** Any app of the source, or null when it has none. */
    fun findAnyApp(): AppEntry?
}
