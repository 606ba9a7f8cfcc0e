package app.core

/**
 * What the purchase screen's offers page (PurchaseLockedView) is built with beside the activity and its
 * interactive flag (PurchaseProActivity.offerConfig): the screen's flags, the list's items and the adapter's
 * arguments.
 */
class OfferConfig(
    val primary: PurchaseScreenArgs,
    val secondary: PurchaseScreenItems,
    val tertiary: PurchaseAdapterArgs,
)
