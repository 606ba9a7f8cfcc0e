package app.core

/** Loading the offers failed with [error]. */
class OffersError(val error: Throwable) : OffersState

/** Offers are turned off: nothing is loaded and none is shown. */
object OffersDisabled : OffersState

/** Starting a purchase failed with [error]. */
class PurchaseError(val error: Exception)

/** The store keeps the purchase pending (it waits for the user or the payment). */
object PurchasePending

/** The store's purchase flow was started. */
object PlayPurchaseStarted

/** The external (web) purchase was started. */
object StripePurchaseStarted
