package app.core

import dralalio.launcher.niagarald.ProStatusProvider
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.util.exception.VeException

/**
 * A purchase started from the purchase screen: the launcher that runs it, the screen, the chosen
 * option, the error that led there (if any), the status it reads the current purchase from, the
 * tracker and the error handler (HomeLaunchCoroutine body 7).
 */
class ProPurchaseFlow(
    val purchaseLauncher: PurchaseLauncher,
    val activity: PurchaseProActivity?,
    val option: Any?,
    val exception: VeException?,
    val statusProvider: ProStatusProvider,
    val tracker: Any?,
    val errorHandler: ErrorHandler?,
)
