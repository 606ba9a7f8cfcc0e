package app.core

/** The external (web) purchases: whether they are offered, and starting one for an account (LicenseChecker). */
interface StripePurchaseManager {
    /** The queue that requests wait in until the account has its token. */
    val httpClient: BatchSettings

    suspend fun isExternalPurchaseEnabled(): Boolean

    /** Opens the external purchase of [licenseType] for [account] on [host]; throws ServerConnectionException. */
    suspend fun fetch(host: Any, account: AuthenticatedAccount, licenseType: LicenseType)

    /**
     * Opens the store listing of the external purchase of [licenseType] for [listing] on [host], for a frame that
     * passes its continuation (IconLoader's offer block); throws ServerConnectionException.
     */
    fun openStoreListing(host: Any, listing: StoreListing, licenseType: Any?, continuation: kotlin.coroutines.Continuation<*>): Any?
}
