package app.core

/** The purchase screen's owner summary page, under the name collectPurchaseState gives it. */
internal typealias SummaryController = UnlockedPurchaseView
