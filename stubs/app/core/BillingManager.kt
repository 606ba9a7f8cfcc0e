package app.core

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel

/**
 * Stand-in for the app's Play billing manager (a billing service, not rebuilt; there is no Play store here): it never
 * connects, so a purchase flow launched through its client ends at once with the store's "billing unavailable"
 * answer (response code 3) on [purchaseUpdates], refreshing finds no purchase, and nothing is bought.
 */
class BillingManager {
    private val updates = Channel<Any?>(Channel.UNLIMITED)

    /** The purchase flow's answers (an EventChannel, read with getValue()). */
    @JvmField
    val purchaseUpdates = ValueRef().apply { value = EventChannel(updates) }

    @JvmField
    val client = Client()

    /** Brings the known purchases up to date; without a store there are none. */
    fun refreshPurchases(continuation: Continuation<*>): Any? = kotlin.Unit

    /** Connects again after the connection was lost; without a store there is nothing to connect to. */
    fun reconnect() {}

    inner class Client {
        /** Launches the store's purchase screen; without a store it answers "billing unavailable". */
        fun launchFlow(activity: Activity, options: RequestOptions) {
            updates.trySend(PurchaseResult(BILLING_UNAVAILABLE))
        }
    }

    private companion object {
        const val BILLING_UNAVAILABLE = 3
    }
}
