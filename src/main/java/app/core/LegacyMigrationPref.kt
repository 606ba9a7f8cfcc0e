package app.core

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept in SharedPreferences under key, read and written as the type of its default
 * (Boolean, Int, Long, Float or String; with a null default, as it was stored). Setting null removes the
 * key, so the default is read again. A value that an older version stored under another type
 * (legacyVersion names the stored form) is converted on read.
 */
open class LegacyMigrationPref<T> @JvmOverloads constructor(
    preferences: SharedPreferences,
    @JvmField val key: String,
    default: T,
    @JvmField val legacyVersion: Int = 0,
) : ReadWriteProperty<Any?, T>, MutableState<T> {
    @JvmField
    val prefs: SharedPreferences = preferences

    @JvmField
    val defaultValue: T = default

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T {
        if (!prefs.contains(key)) return defaultValue
        val stored = prefs.all[key]
        return when (defaultValue) {
            is Boolean -> (stored as? Boolean ?: stored.toString().toBoolean()) as T
            is Int -> ((stored as? Number)?.toInt() ?: stored.toString().toInt()) as T
            is Long -> ((stored as? Number)?.toLong() ?: stored.toString().toLong()) as T
            is Float -> ((stored as? Number)?.toFloat() ?: stored.toString().toFloat()) as T
            null -> stored as T
            else -> (stored as? String ?: stored?.toString()) as T
        }
    }

    fun getStoredValue(): T = getValue()

    override fun setValue(value: T) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun setFlag(value: T) = setValue(value)

    fun write(value: T) = setValue(value)

    /** getValue under the name the still-default report reads it by. */
    fun read(): T = getValue()

    /** getValue and setValue under the names the shortcut sync uses. */
    fun get(): T = getValue()

    fun set(value: T) = setValue(value)

    fun update(value: T) = setValue(value)

    fun saveSelection(value: T) = setValue(value)

    /** Stores the index of the chosen entry as the value (ActionTask 0; the preference holds an Int). */
    @Suppress("UNCHECKED_CAST")
    fun writeIndex(index: Int) = setValue(index as T)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getValue()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setValue(value)

    /** SharedPreferences keeps its listeners weakly, so the preference holds the ones it registers. */
    private val changeListeners = ArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()

    /** Gives [listener] the value read again each time something is stored under key. */
    override fun addListener(listener: ActionHandler) {
        val onChange = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) listener.invoke(getValue())
        }
        changeListeners.add(onChange)
        prefs.registerOnSharedPreferenceChangeListener(onChange)
    }

    /** The same, for a listener that takes the value through dispatch (MediaSectionHearingAids' CallbackHub). */
    fun addListener(listener: ResultAcceptor) = addListener(object : ActionHandler {
        override fun invoke(value: Any?): Any? = listener.dispatch(value)
    })

    /** This preference as a state whose value is the one stored at each read. */
    fun current(): MutableState<T> = this
}
