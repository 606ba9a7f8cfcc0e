package app.core

/** The billing period of an active Pro subscription. */
enum class SubscriptionPeriod {
    MONTHLY,
    YEARLY,
}
