package app.core

import dralalio.launcher.backend.purchase.stripe.model.PriceEntry

/** A licence's price in the external (web) store: what it costs, the trial it comes with, and the licence. */
class ExternalPrice(
    val price: PriceEntry,
    val trial: TrialStatus,
    val licenseType: LicenseType,
)
