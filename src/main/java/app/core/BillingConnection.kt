/*
 * Connects to the billing service while making sure only one connection attempt runs at a time.
 * The connect method returns at once if the client is already ready, joins an attempt that is
 * still running, or starts a new one in the coroutine scope. The new attempt is kept in
 * billingClient until it finishes, and then cleared.
 */
package app.core

class BillingConnection(
        val connectionState: BillingClientWrapper,
        val coroutineScope: WorkScope, val connectionChecker: BillingLambda) {

    companion object {
        /** Timeout handed to the retrying connection attempts */
        val connectTimeout = toTimeSpan(4, TimeSpanUnit.SECONDS)

        /** Tries to connect to the billing service and logs whether it worked */
        @JvmStatic
        suspend fun connectBilling(billingConnection: BillingConnection): ConnectResult {
            // The retry result is ignored; success is decided afterwards by asking isReady.
            Retrier.retry(6, connectTimeout) { billingConnection.connectionState.startConnection() }
            val isConnected = billingConnection.connectionState.isReady()
            Analytics.logEvent(if (isConnected) "billing_connection_successful" else "billing_connection_failed")
            return if (isConnected) ConnectResult.NEWLY_CONNECTED else ConnectResult.FAILED
        }
    }

    /**
     * Holds the attempt currently in flight, or null when none is stored.
     */
    var billingClient: PendingResult<ConnectResult>? = null
    val messageChannel = createChannel(Int.MAX_VALUE)

    /** Connects to the billing service, reusing a connection attempt that is still running */
    suspend fun connect(): ConnectResult {
        with(connectionState) {
            if (this.isReady()) return ConnectResult.ALREADY_CONNECTED
        }
        with(billingClient) {
            // Joining a live attempt lets callers who arrive at the same time share one result
            // instead of opening a second connection.
            val connection = if (this != null && isActive()) this else null
            if (connection != null)
                return connection.await()
        }
        val scope = coroutineScope

        val connection: PendingResult<ConnectResult> = scope.startAsync {
            connectBilling(this@BillingConnection)
        }
        billingClient = connection
        scope.startJob {
            connection.await()
            // The identity check stops an older attempt, when it finishes, from clearing a newer
            // attempt stored after it.
            if (billingClient === connection) billingClient = null
        }
        return connection.await()
    }
}
