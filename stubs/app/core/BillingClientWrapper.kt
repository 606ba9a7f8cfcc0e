package app.core

/**
 * Stand-in for the app's wrapper of the Play billing client (a billing service, not rebuilt; there
 * is no Play store here): a connection is never set up, so the client is never ready.
 */
class BillingClientWrapper {
    /** Whether the client is connected to the billing service; without a store it never is. */
    fun isReady(): Boolean = false

    /** Asks the billing service for a connection; without a store the setup fails (false). */
    suspend fun startConnection(): Boolean = false
}
