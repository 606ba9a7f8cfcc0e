package app.core

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Long stored under [key]; null while nothing is stored, and setting null removes it. */
class LongPref(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Long?,
) : ReadWriteProperty<Any?, Long?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long? =
        if (preferences.contains(key)) preferences.getLong(key, 0L) else defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
        preferences.edit().apply { if (value == null) remove(key) else putLong(key, value) }.apply()
    }
}
