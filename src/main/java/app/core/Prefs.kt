/*
 * Turns a stored boolean preference into a delegated property, made by booleanPreference over the
 * given SharedPreferences and key.
 */
package app.core

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty

/** Stored preference values as delegated properties. */
object Prefs {
    /**
     * Static so that Java callers reach it as Prefs.getBoolean rather than through Prefs.INSTANCE.
     */
    @JvmStatic
    fun getBoolean(preferences: SharedPreferences, key: String, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean> =
        booleanPreference(preferences, key, defaultValue)
}
