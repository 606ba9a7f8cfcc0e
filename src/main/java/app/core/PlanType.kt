package app.core

/** How the current Pro plan was bought, and so which switch it allows (ProPurchaseController.resolvePurchaseType). */
enum class PlanType {
    NONE,
    EXTERNAL,
    SUB_DEFAULT,
    SUB_MONTHLY,
    SUB_YEARLY,
}
