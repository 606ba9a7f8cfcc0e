package app.core

import kotlin.coroutines.Continuation

/**
 * The purchase data refresher: both steps ask the purchase manager to refresh its purchases ([refreshAll] when
 * the user restores the membership, [refreshPending] for purchases still pending), from frames that pass their
 * continuation.
 */
class DataRefresherImpl(private val purchases: PurchaseManagerImpl) : DataRefresher {
    fun refreshAll(continuation: Continuation<*>): Any? {
        purchases.refreshPurchases()
        return kotlin.Unit
    }

    fun refreshPending(continuation: Continuation<*>): Any? {
        purchases.refreshPurchases()
        return kotlin.Unit
    }
}
