package app.core

import android.app.AlertDialog
import android.widget.CheckBox
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeHost
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The dark theme choice that the global settings' colour mode tile asks for (ThemeSettings3.applyDarkTheme; kind 4
 * of the compiled lambda): the background colour modes (0 to 3) labelled by [settings], [selected] the current one,
 * and whether the black variant stands for the dark theme.
 */
class SelectionRequest(val settings: ThemeSettings3, val selected: Int, val kind: Int)

/** What a selection dialog closed with: the ids picked in it (a mode, and -1 for the black variant). */
class PermissionResponse(val selectedIds: List<Int>)

/**
 * Shows the choice of [request] on the activity in front and waits for it: OK answers the picked mode, and -1 when
 * the black variant is ticked; a dialog left without OK answers what was set before, so nothing changes.
 */
suspend fun BatchSettings.awaitSelection(request: SelectionRequest): PermissionResponse =
    suspendCancellableCoroutine { continuation ->
        val themeHost = request.settings.getThemeManager() as ThemeHost
        val before = if (themeHost.useBlackAsDarkTheme) listOf(request.selected, -1) else listOf(request.selected)
        val activity = ActivityTracker.currentActivity()
        if (activity == null) {
            continuation.resume(PermissionResponse(before))
            return@suspendCancellableCoroutine
        }
        val modes = (0..3).toList()
        val labels = modes.map { request.settings.getBackgroundColorLabel(it) ?: it.toString() }.toTypedArray()
        var mode = request.selected
        val black = CheckBox(activity).apply {
            setText(R.string.dark_theme_use_black)
            isChecked = themeHost.useBlackAsDarkTheme
        }
        var answered = false
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.pref_background_color_mode)
            .setSingleChoiceItems(labels, modes.indexOf(mode)) { _, which -> mode = modes[which] }
            .setView(black)
            .setPositiveButton(R.string.button_okay) { _, _ ->
                answered = true
                continuation.resume(PermissionResponse(if (black.isChecked) listOf(mode, -1) else listOf(mode)))
            }
            .setNegativeButton(R.string.button_cancel, null)
            .setOnDismissListener { if (!answered && continuation.isActive) continuation.resume(PermissionResponse(before)) }
            .create()
        continuation.invokeOnCancellation { dialog.dismiss() }
        dialog.show()
    }

/**
 * The themes cached for the app's screens, which a change of the dark theme's black variant in night mode drops
 * (ThemeSettings3). ThemeHost makes each themed context anew in this build, so no theme is kept to drop.
 */
class ThemeCache private constructor() {
    fun clear() {}

    companion object {
        @JvmField val instance = ThemeCache()
    }
}
