package app.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/** Writes a preferences store through a transform, as a compiled suspend call. */
class PreferencesUpdater(val dataStore: DataStore<Preferences>) {
    fun update(transform: UpdateTransform, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { dataStore.updateData { transform.apply(it) } }
}
