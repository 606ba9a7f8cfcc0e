package app.core

/** The locked (not yet bought) purchase page, as the purchase-state collector names it. */
typealias OfferController = PurchaseLockedView

/** The unlocked (bought) purchase page, as the purchase-state collector names it. */
internal typealias SummaryController = UnlockedPurchaseView
