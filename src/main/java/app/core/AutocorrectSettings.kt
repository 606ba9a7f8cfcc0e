package app.core

import android.content.SharedPreferences

/** Whether the icon assistant may also replace icons that the icon pack lacks (autocorrect). */
class AutocorrectSettings(private val preferences: SharedPreferences) {
    fun isAutocorrectEnabled(): Boolean = preferences.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", false)
}
