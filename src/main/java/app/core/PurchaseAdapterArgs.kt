package app.core

/** What the purchase list's adapter is built with beside the activity: its header listener and its footer clock. */
class PurchaseAdapterArgs(
    val getHeader: AnimationSource,
    val getFooter: Clock2,
)
