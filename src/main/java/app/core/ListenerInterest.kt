package app.core

/** Hears the records of the notifications that apps post (their type and the notification). */
interface ListenerInterest {
    fun visitRecord(type: Int, item: NotificationItem)
}
