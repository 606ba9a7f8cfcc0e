package app.core

import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo

/**
 * An item that a pin request brings: the shortcut it carries, if any. A shortcut must be saved
 * (the request accepted) before it is placed; a request without one needs no saving.
 */
class ShortcutItem(val request: LauncherApps.PinItemRequest?, val shortcut: ShortcutInfo?) {
    val needsSaving: Boolean get() = shortcut != null
}
