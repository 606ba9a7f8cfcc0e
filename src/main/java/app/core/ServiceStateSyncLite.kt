package app.core

/**
 * The service state that SessionController updates when a session becomes active or inactive:
 * whether the start completed, the user is signed in, the current route, and the channel that
 * turns side effects on or off.
 */
interface ServiceStateSyncLite {
    var completedFlag: Boolean
    val authenticated: Boolean
    val sideEffectsHolder: SideEffectsHolder
    val sideEffectsChannel: SideEffectsChannel

    /** Knows the route that the main screen shows. */
    interface SideEffectsHolder {
        fun currentRoute(): MainRoute
    }

    /** Turns the side effects off (blocked true) or on. */
    interface SideEffectsChannel {
        fun update(reason: Any?, blocked: Boolean)
    }
}
