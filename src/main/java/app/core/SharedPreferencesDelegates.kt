package app.core

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean property stored in these preferences under key; reads give default while the key is
 * unset, and each write is applied at once.
 */
fun SharedPreferences.booleanPref(key: String, default: Boolean): ReadWriteProperty<Any?, Boolean> =
    object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
            this@booleanPref.getBoolean(key, default)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            this@booleanPref.edit().putBoolean(key, value).apply()
        }
    }

/** Stores value under key (applied at once). */
fun SharedPreferences.writeBoolean(key: String, value: Boolean) = Strings.putBoolean(this, key, value)

/** The Boolean preference stored under key, default while unset (LegacyMigrationPref). */
fun SharedPreferences.booleanPreference(key: String, default: Boolean): LegacyMigrationPref<Boolean> =
    LegacyMigrationPref(this, key, default)

/**
 * This stored property with its value kept in memory: the store is read once, at the first read,
 * and each write goes to the store and the memory copy.
 */
fun <T> ReadWriteProperty<Any?, T>.cached(): ReadWriteProperty<Any?, T> {
    val stored = this
    return object : ReadWriteProperty<Any?, T> {
        private var loaded = false
        private var value: T? = null

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            if (!loaded) {
                value = stored.getValue(thisRef, property)
                loaded = true
            }
            return value as T
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            stored.setValue(thisRef, property, value)
            this.value = value
            loaded = true
        }
    }
}

/** The preference stored under key (LegacyMigrationPref), default while unset; the app drawer's name for it. */
fun <T> SharedPreferences.createLegacyPref(key: String, default: T): LegacyMigrationPref<T> =
    LegacyMigrationPref(this, key, default)

/** Stores value under key: written at once with commit, else applied in the background (core-ktx's edit). */
fun SharedPreferences.storeBoolean(key: String, value: Boolean, commit: Boolean) {
    val editor = edit().putBoolean(key, value)
    if (commit) editor.commit() else editor.apply()
}

/** Stores value under key, applied in the background. */
fun SharedPreferences.putBooleanAndApply(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

/** Flips the boolean stored under key (default while unset), stored as storeBoolean does, and gives the new value. */
fun SharedPreferences.toggleBooleanPreference(key: String, default: Boolean, commit: Boolean): Boolean {
    val value = !getBoolean(key, default)
    storeBoolean(key, value, commit)
    return value
}

/** Flips the boolean stored under key (default while unset) and gives the new value (the secret commands' switches). */
fun SharedPreferences.toggleBoolean(key: String, default: Boolean): Boolean {
    val value = !getBoolean(key, default)
    edit().putBoolean(key, value).apply()
    return value
}

/** Stores value under key (PrefsHelper.putBoolean), as Kotlin callers write it (votingResultsTip). */
fun SharedPreferences.putBoolean(key: String, value: Boolean) = PrefsHelper.putBoolean(this, key, value)
