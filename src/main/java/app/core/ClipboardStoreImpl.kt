package app.core

/** The purchase controller as the purchase screen's offers name it (handed out as ClipboardStore). */
typealias ClipboardStoreImpl = ProPurchaseController
