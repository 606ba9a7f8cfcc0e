package app.core

/** The settings' "share the app" entry: logs the event and hands on to the sharer. */
class ShareViewModel(val sharer: SharerImpl)
