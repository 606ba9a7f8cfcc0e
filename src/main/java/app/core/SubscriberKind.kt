package app.core

/** Who subscribes to the app-quality sessions (a new session id goes to each). */
enum class SubscriberKind { CRASHLYTICS }
