package app.core

/** A status message: which message it is, its icon and the action it offers (a retry). */
class StatusMessage(@JvmField val messageId: Int, @JvmField val icon: Any?, @JvmField val action: RetryAction)
