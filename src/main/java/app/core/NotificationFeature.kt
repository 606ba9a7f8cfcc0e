package app.core

/** A feature that needs the app's notifications; the notification settings keep which ones are on. */
enum class NotificationFeature {
    USAGE_BREAKER,
}
