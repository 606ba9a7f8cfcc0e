package app.core

/**
 * The stores and services that the Pro state is read from, handed to ProPurchaseController together:
 * purchases, products, offers, rewards, the account, the settings, analytics and the notifications.
 */
class BillingSettings(
    val purchaseStore: Any,
    val productStore: Any,
    val offerStore: Any,
    val rewardStore: Any,
    val accountStore: Any,
    val settingsStore: Any,
    val analytics: Any,
    val notifications: Any,
)
