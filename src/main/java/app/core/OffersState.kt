package app.core

/** What loading the offers gave (OfferRepository): loaded offers, an error, or offers turned off. */
interface OffersState

/** The offers were loaded: [info] holds the plans and their prices. */
class OffersLoaded(val info: OfferInfo) : OffersState
