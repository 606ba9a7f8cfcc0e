package app.core

/**
 * The state of a connection that a screen waits on (loading, connected, offline, outdated client, failed, idle);
 * the player's and sign-in states extend it too.
 */
abstract class ConnectionState {
    object Loading : ConnectionState()
    object Connected : ConnectionState()
    object Offline : ConnectionState()
    object Outdated : ConnectionState()
    object Idle : ConnectionState()

    /** Failed with [error]. */
    class Error(@JvmField val error: Throwable) : ConnectionState()
}
