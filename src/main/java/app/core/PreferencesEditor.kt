package app.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Edits a preferences store: it starts from a snapshot of the stored values (HomeLaunchCoroutine body 22). */
class PreferencesEditor(val dataStore: DataStore<Preferences>) {
    var snapshot: PreferenceMap? = null
        private set

    companion object {
        @JvmStatic
        fun applySnapshot(editor: PreferencesEditor, snapshot: PreferenceMap) {
            editor.snapshot = snapshot
        }
    }
}
