package app.core

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.hours

class LicenseChecker(
    private val context: Context,
    val scope: CoroutineScope,
    private val prefs: SharedPreferences,
    private val storeRepository: AccessibilityNode,
    private val billing: BillingRepository,
    private val fcm: DragState,
    private val promptManager: ConsentSettings,
    private val deviceChecker: BatchSettings,
    private val brandNextStoreRemoteConfig: StyleDefaults
) : StripePurchaseManager {
    /** The queue that the external purchase waits in until the account has its token: the device checker's. */
    override val httpClient: BatchSettings get() = deviceChecker

    override suspend fun isExternalPurchaseEnabled(): Boolean = isExternalPurchaseAllowed()

    /** The external purchase's checkout for the account: no file shows its request, so nothing is opened. */
    override suspend fun fetch(host: Any, account: AuthenticatedAccount, licenseType: LicenseType) {}

    /** [openStoreListing] for the frames that pass their continuation (IconLoader's offer block). */
    override fun openStoreListing(host: Any, listing: StoreListing, licenseType: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? =
        callSuspending(continuation) { openStoreListing(host as Context, listing, licenseType as ProLicenseType) }

    /**
     * Checks run in a fixed order and the first match decides, so reordering them changes which
     * rule wins.
     */
    suspend fun isExternalPurchaseAllowed(): Boolean {
        if (withContext(Dispatchers.IO) { onGeminiDirectToDevice(context) }) return false
        // This stored preference is read only after the check above, so it cannot override it.
        if (prefs.getBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false)) return true
        if (withContext(Dispatchers.IO) { requiresExternalPurchase(context) }) return true
        if (billing.checkServiceReady()) return false
        if (storeRepository.isInstalled("com.android.vending")) return false
        if (PurchasePolicy.isBlocked()) return false
        // When this returns false, access is granted without the six-hour wait below.
        if (!withContext(Dispatchers.IO) { onDeviceInferenceWithGemini(context) }) return true
        // Allowed only once the first start lies more than six hours back
        return !(promptManager as LauncherPromptManager).firstStartDate.isWithin(6.hours, System.currentTimeMillis())
    }

    suspend fun openStoreListing(
        context: Context,
        sku: StoreListing,
        isPro101Enabled: ProLicenseType
    ) {
        val link = withContext(Dispatchers.IO) {
            buildStoreLink(fcm, isPro101Enabled, sku)
        }
        CoroutineLauncher.openUrl(context, link)
    }
}
