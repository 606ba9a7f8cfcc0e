package app.core

/** A purchase record with the token that confirming it sends (ProViewModel.confirmPurchase). */
class PendingPurchase(val record: PurchaseRecord, val token: String)
