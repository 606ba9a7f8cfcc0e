package app.core

/** The locked (not yet bought) purchase page, as the purchase-state collector names it. */
typealias OfferController = PurchaseLockedView
