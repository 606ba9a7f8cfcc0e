package app.core

import android.content.Intent
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.HomeActivity

/** Opens the paywall (PurchaseProActivity) over a started home screen (OnboardingPaywallController). */
class PaywallLauncher {
    fun launch(activity: HomeActivity) {
        activity.startActivity(Intent(activity, PurchaseProActivity::class.java))
    }
}
