package app.core

/** A notification as its record is handed on: the key of the launcher item of the app that posted it. */
class NotificationItem(@JvmField val key: ComponentFolder)
