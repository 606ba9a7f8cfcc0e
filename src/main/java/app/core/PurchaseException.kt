package app.core

/** Switching or finding a purchase failed; the message or the cause tells why (ProPurchaseController). */
class PurchaseException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
