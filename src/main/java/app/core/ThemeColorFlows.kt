package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow

/** Flows of a SharedPreferences file's values (ConfigHolder's theme colour observer). */
object PreferenceFlows {
    /** The key's value each time another writer changes it (null once it is removed); the value it has now is not sent. */
    @JvmStatic
    fun observe(preferences: SharedPreferences, key: String): Flow<Any?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
            if (changed == key) trySend(prefs.all[key])
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

/** The theme colour that a changed preference value stands for: the int it holds, 0 (none) when it is gone. */
class ThemeColorLambda(private val arity: Int, private val kind: Int, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? = (value as? Int) ?: 0
}

/** The values of upstream for its receiver, the ConfigHolder that observes them (kind 2: passed on as they come). */
class ReceiverFlow(@JvmField val kind: Int, private val upstream: Flow<*>, @JvmField val receiver: Any?) : FlowSource {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(it) }
    }
}

/**
 * What ConfigHolder (kind 0) does when the theme colour was changed outside the theme: the theme (its first) is
 * applied anew, every argument at its default, as the theme's own applyColor does after saving a colour.
 */
class ThemeChangeLambda(private val holder: ConfigHolder, completion: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        ThemeTarget.applyTheme(holder.first as ThemeTarget, false, false, null, null, 14)
        return kotlin.Unit
    }
}
