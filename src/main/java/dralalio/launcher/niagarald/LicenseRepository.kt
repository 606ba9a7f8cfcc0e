package dralalio.launcher.niagarald

import app.core.PurchaseRecord

/**
 * The app's licence as the backup screen reads it (DialogAction 1 offers Pro there only while an offer is open and
 * no purchase is active), from the purchase state that the billing side reports (ProStatusProvider); nothing here
 * grants a purchase.
 */
class LicenseRepository(private val proStatus: ProStatusProvider) {
    /** The Pro offer: open while the app runs free. */
    val proOffer: ProOffer
        get() = ProOffer(proStatus.isFree())

    /** The licence: the active purchase, null without one. */
    val license: License?
        get() = License(proStatus.current())

    class ProOffer(@JvmField val available: Boolean)

    class License(@JvmField val activePurchase: PurchaseRecord?)
}
