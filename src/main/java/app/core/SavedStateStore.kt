package app.core

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * The saved state of one owner, as ConfigHolder (kind 14) saves and restores it: the providers by key, the
 * state restored and not consumed yet, and whether it is attached to the owner and restored.
 */
class SavedStateStore(@JvmField val owner: LifecycleOwner) {
    @JvmField
    val lock = Any()

    @JvmField
    val providers = LinkedHashMap<String, SavedStateRegistry.SavedStateProvider>()

    @JvmField
    var restoredState: Bundle? = null

    @JvmField
    var restored = false

    @JvmField
    var attached = false

    /** Attaches to the owner, which must not have been created yet. */
    fun performAttach() {
        check(owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        attached = true
    }
}

/** The saved state as its users see it (ConfigHolder kind 14 keeps it beside the store). */
class SavedStateAccess(@JvmField val store: SavedStateStore)

/** The owner's lifecycle. */
fun LifecycleOwner.lifecycle(): Lifecycle = lifecycle

/** The lifecycle's current state as the app's LifecycleState. */
val Lifecycle.state: LifecycleState
    get() = LifecycleState.valueOf(currentState.name)
