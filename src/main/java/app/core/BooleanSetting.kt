package app.core

import android.content.SharedPreferences

/**
 * A boolean preference shown as a switch, its state read through [enabled] (the global settings page's
 * hide-scrollbar switch, LauncherPreferences.hideScrollbarSetting).
 */
class BooleanSetting(preferences: SharedPreferences, key: String, default: Boolean) :
    LegacyMigrationPref<Boolean>(preferences, key, default) {
    fun enabled(): Boolean = getValue()
}
