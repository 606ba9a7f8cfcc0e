package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType
import org.koin.core.context.GlobalContext
import kotlin.time.Duration

// The device checks and links that LicenseChecker's external-purchase decision calls. No file shows
// their bodies: each is the plainest one its name and place in the order allow (rule 5 guesses).
// None of them grants a purchase; they only choose which store the purchase screen offers.

/** A device condition that rules the external store out. None is known: false. */
fun onGeminiDirectToDevice(context: Context): Boolean = false

/** A device condition that needs the external store (no Play billing on it). None is known: false. */
fun requiresExternalPurchase(context: Context): Boolean = false

/** A device condition under which the external store waits six hours after the first start. None is known: false. */
fun onDeviceInferenceWithGemini(context: Context): Boolean = false

/** The purchase policy that may rule the external store out. No rule is shown: never blocked. */
object PurchasePolicy {
    @JvmStatic
    fun isBlocked(): Boolean = false
}

/** Whether the app [packageName] is installed (LicenseChecker asks about the Play store), for the app's own user. */
fun AccessibilityNode.isInstalled(packageName: String): Boolean {
    val context = GlobalContext.get().get<Context>()
    return try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/** True while less than [window] has passed from this time (ms) to [now]. */
fun Long.isWithin(window: Duration, now: Long): Boolean = CoordinateUtil.isWithin(this, window.inWholeMilliseconds, now)

/**
 * The external store's page for buying [licenseType], opened from [listing] (the signed-in session's
 * message). The backend API names no page, so the link is the web store's page of that licence.
 */
fun buildStoreLink(api: DragState, licenseType: ProLicenseType, listing: StoreListing): String =
    Uri.parse("https://store.vendor.example/pro").buildUpon()
        .appendQueryParameter("licence", licenseType.name.lowercase())
        .appendQueryParameter("ref", listing.message)
        .build().toString()
