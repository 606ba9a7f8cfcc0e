package app.core

/** The licence kinds that the backend prices (OfferRepository): the backend model's own enum. */
typealias LicenseType = dralalio.launcher.backend.purchase.stripe.model.ProLicenseType
