package app.core

import android.content.pm.LauncherApps
import kotlin.coroutines.Continuation

/** Turns pin requests into shortcut items and saves them by accepting the request. */
class ShortcutRepositoryImpl {

    /** The item that request carries (its shortcut, or none). */
    fun resolvePinRequest(request: LauncherApps.PinItemRequest?, continuation: Continuation<*>): Any? =
        ShortcutItem(request, request?.shortcutInfo)

    /** Accepts the item's pin request when accept is set, which pins the shortcut, and gives the item back. */
    fun saveShortcut(item: ShortcutItem, accept: Boolean, continuation: Continuation<*>): Any? {
        val request = item.request
        if (accept && request != null && request.isValid) request.accept()
        return item
    }
}
