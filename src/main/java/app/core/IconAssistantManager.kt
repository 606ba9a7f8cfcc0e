package app.core

import android.content.SharedPreferences
import kotlin.coroutines.Continuation

/**
 * Turns the icon assistant on and off: the preference it keeps, the listeners told of the change,
 * the app-categorization consent it needs (PermissionStore), its autocorrect setting, and applying
 * the icon pack in its mode.
 */
class IconAssistantManager(
    val preferences: SharedPreferences,
    val changeListener: Any,
    val permissionManager: PermissionStore,
    val settings: AutocorrectSettings,
) {
    /** Applies the selected icon pack on target's screen in mode (auto-restore, with or without autocorrect). */
    fun applyMode(target: IconAssistantTarget, mode: IconPackApplyMode, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { target.manager.applyIconPack(target.screen, mode) }
}
