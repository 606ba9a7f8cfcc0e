package app.core

/** Where the purchase status comes from; the billing stand-in reports no active purchase. */
interface BillingSource {
    fun currentStatus(): BillingStatus
}
