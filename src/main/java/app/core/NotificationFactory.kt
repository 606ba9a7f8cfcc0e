package app.core

/** Builds the notice item that a message key stands for, or null when it has none to show. */
interface NotificationFactory {
    fun createUsageNotification(key: MessageKey, context: ActionContext): LauncherItem?
}
