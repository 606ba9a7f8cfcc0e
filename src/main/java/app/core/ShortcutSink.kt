package app.core

/** Where a picked shortcut goes, with the code of the request that asked for it. */
fun interface ShortcutSink {
    fun deliver(shortcut: CreatedShortcut?, requestCode: Int)
}
