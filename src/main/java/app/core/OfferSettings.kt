package app.core

/** The service type under which the offer settings are handed out (OfferSettingsStore). */
interface OfferSettings

/** The offer settings: whether offers are turned off. */
open class OfferSettingsStore(
    @Volatile var offersDisabled: Boolean = false,
) : OfferSettings
