package app.core

/**
 * The update of the pinned (Nougat) shortcuts whose keys changed (NougatShortcutManager.updateNougatShortcuts):
 * made with the shortcut store's request queues, result buffer, lock, timeout and callbacks, it does its work
 * once constructed. Rule 2: the icon packs' PackLoader keeps that name. No file shows the update's work, so it
 * holds its values and changes nothing (a guess).
 */
class NougatShortcutUpdate(
    val force: Boolean,
    val background: Boolean,
    val keys: Set<ShortcutKey>,
    val requests: Any?,
    val cancelRequests: Any?,
    val resultBuffer: Any?,
    val lock: Any?,
    val timeout: Any?,
    val callbacks: Any?,
)
