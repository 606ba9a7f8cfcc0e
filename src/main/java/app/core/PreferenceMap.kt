package app.core

import androidx.datastore.preferences.core.Preferences

/** A copy of stored preferences by key; frozen when it is not to be changed. */
class PreferenceMap(private val values: Map<Preferences.Key<*>, Any?>, val frozen: Boolean) {
    fun asMap(): Map<Preferences.Key<*>, Any?> = values
}
