package app.core

import kotlin.coroutines.Continuation

/** Keeps the purchase record that the purchase controller last saved (HomeLaunchCoroutine body 0). */
class DefaultPurchaseStore {
    var record: PurchaseRecord? = null
        private set

    /** Stores record in place of the one kept; it does not suspend. */
    fun save(record: PurchaseRecord?, continuation: Continuation<*>): Any? {
        this.record = record
        return Unit
    }
}
