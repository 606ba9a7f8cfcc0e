package app.core

import ninja.sesame.lib.bridge.v1.SesameShortcut

/** Reaches the Sesame app: whether it can be asked, and the launcher item for one of its shortcuts. */
interface SesameShortcutProvider {
    fun isAvailable(): Boolean

    fun resolve(shortcut: SesameShortcut): Any?
}
