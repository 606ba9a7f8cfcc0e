package app.core

/** The external (web) purchases: whether they are offered, and starting one for an account. */
interface StripePurchaseManager {
    /** The queue that requests wait in until the account has its token. */
    val httpClient: BatchSettings

    fun isExternalPurchaseEnabled(): Boolean

    /** Opens the external purchase of [licenseType] for [account] on [host]; throws ServerConnectionException. */
    suspend fun fetch(host: Any, account: AuthenticatedAccount, licenseType: LicenseType)
}
