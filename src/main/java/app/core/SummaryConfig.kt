package app.core

/**
 * What the purchase screen's owner summary (UnlockedPurchaseView) is built with beside the activity
 * (PurchaseProActivity.summaryConfig): the purchase card store, the purchase history and the card's motion host.
 */
class SummaryConfig(
    val primary: ClipboardStore,
    val secondary: PurchaseManager,
    val tertiary: AnimationSource,
)
