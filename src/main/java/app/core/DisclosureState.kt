/*
 * Tracks whether the accessibility disclosure has been accepted, stores that flag in preferences,
 * and notifies listeners when it is accepted. acceptDisclosure waits until the container state
 * leaves Intro. It sets the flag and notifies listeners only if that state is Container.
 * runWhenDisclosureAccepted runs an action only when the flag is set or acceptDisclosure reports
 * success.
 */
package app.core

import android.content.SharedPreferences
import kotlin.Unit
import kotlinx.coroutines.flow.first

class DisclosureState(
    preferences: SharedPreferences,
    private val scopeProvider: ContainerState
) {

    private val listenerList = ListenerList<DisclosureListener>()
    val listeners: ListenerList<DisclosureListener> = listenerList

    private var _isDisclosureAccepted: Boolean by StringUtil.booleanPreference(
        preferences,
        "dralalio.launcher.key.ACCESSIBILITY_DISCLOSURE_ACCEPTED",
        false
    )

    suspend fun acceptDisclosure(): Boolean {
        var onListeners = false
        // Suspends until the first state other than Intro is emitted. Any state other than
        // Container leaves the flag unchanged.
        when (scopeProvider.state.first { it != ContainerState.State.Intro }) {
            ContainerState.State.Container -> {
                onListeners = true
                _isDisclosureAccepted = true
            }
            else -> Unit
        }
        if (onListeners) {
            // Notify listeners, last added first
            val items = listenerList.items
            if (items.isNotEmpty()) {
                // Walks the list backwards, so the most recently added listener is refreshed
                // first.
                for (i in items.size - 1 downTo 0) {
                    (items[i] as DisclosureListener).refreshOnEdt()
                }
            }
        }
        return onListeners
    }

    // Runs the action once the disclosure is accepted, asking for it first if needed
    suspend fun runWhenDisclosureAccepted(action: DisclosureAction) {
        // If the flag is already set, the action runs without waiting on the container state.
        if (!_isDisclosureAccepted) {
            if (!acceptDisclosure()) {
                return
            }
        }
        action.run()
    }
}
