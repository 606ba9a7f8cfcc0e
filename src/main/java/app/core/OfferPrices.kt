package app.core

/** A plan's prices: with the trial that is offered, and without it (null when the offer gives none). */
class OfferPrices(
    val trialPrice: Any,
    val nonTrialPrice: Any?,
)

/**
 * The offers that the purchase screen shows: the monthly and yearly subscriptions and the lifetime
 * purchase (null where none is offered), and whether they come from an upcoming product change.
 */
class OfferInfo(
    val monthly: OfferPrices?,
    val yearly: OfferPrices?,
    val lifetime: OfferPrices?,
    val upcoming: Boolean,
)
