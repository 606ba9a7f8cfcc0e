package app.core

/** Which kinds of an app's shortcuts a shortcut group shows (a bit mask of kinds). */
class ShortcutFilter(@JvmField val kinds: Int)
