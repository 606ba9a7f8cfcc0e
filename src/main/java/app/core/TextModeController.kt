package app.core

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Chooses dark or light text over the wallpaper. [darkTextMode] holds the mode in use (0: none chosen
 * yet; 1 and 2 the two text colours); the user's own choice is stored under DARK_TEXT_MODE.
 */
class TextModeController(
    @JvmField val preferences: Lazy<SharedPreferences>,
    @JvmField val textModeFlow: Flow<Any?>,
    @JvmField val wallpaperFlow: Flow<Any?>,
) {
    @JvmField
    val darkTextMode = Observer(0)

    /** Uses [mode] for now, as the wallpaper's colour hints suggest it; the stored choice is left as it is. */
    fun applyDarkTextMode(mode: Int) {
        darkTextMode.value = mode
    }

    /** The user's choice of [mode]: used now and stored. */
    fun setMode(mode: Int) {
        darkTextMode.value = mode
        preferences.value.edit().putInt(DARK_TEXT_MODE, mode).apply()
    }

    companion object {
        const val DARK_TEXT_MODE = "dralalio.launcher.key.DARK_TEXT_MODE"

        /** Waits until [controller] knows its text mode, for frames that pass their continuation. */
        @JvmStatic
        fun awaitReady(controller: TextModeController, continuation: Continuation<*>): Any? =
            callSuspending(continuation) { controller.textModeFlow.first { it != null }; kotlin.Unit }
    }
}
