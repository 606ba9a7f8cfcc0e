package dralalio.launcher.purchase

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import app.core.BillingRepositoryImpl
import app.core.LauncherSettingsHolder
import app.core.ProPurchaseController
import app.core.PurchasedState
import app.core.RestorePurchasesCoroutine
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.text.AppSettings
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The Pro purchase as the started program offers it: the settings' Pro tile, the test's own purchase, restoring. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class ProPurchaseStartTest {
    @After
    fun tearDown() = AppStart.reset()

    private fun controller(): ProPurchaseController {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        return GlobalContext.get().get()
    }

    @Test
    fun theProTileOffersTheCodesTrialAndOpensThePurchaseScreen() {
        val controller = controller()
        val context = RuntimeEnvironment.getApplication()
        // The free trial's length as the store offered it once (kept by the trial-length cache).
        GlobalContext.get().get<SharedPreferences>().edit()
            .putInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", 7).commit()
        // The settings' Pro tile (SettingsScreenBuilder 5) for a user who has not bought Pro.
        val button = controller.buildPurchaseButton(2, true)
        assertEquals(context.getString(R.string.niagara_pro), button.text.toString())
        assertEquals(context.resources.getQuantityString(R.plurals.purchase_try_for_x_days, 7, 7), button.secondaryText.toString())
        button.handler.invoke(null)
        val started: Intent = shadowOf(context).nextStartedActivity
        assertEquals(PurchaseProActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun withTheTestsOwnPurchaseTheTileNamesProWithoutTrialAndOwnFontsUnlock() {
        val controller = controller()
        val context: Context = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<SharedPreferences>().edit()
            .putInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", 7).commit()
        // The font screen's Pro gate (AppSettings.onFontFileSelected reads it): locked while unpaid.
        val fonts = GlobalContext.get().get<AppSettings>()
        assertFalse((fonts.settings as LauncherSettingsHolder).fontSettings.enabled)
        // The test's own purchase, through the billing stand-in.
        GlobalContext.get().get<BillingRepositoryImpl>().onPurchasesUpdated(PurchasedState)
        val button = controller.buildPurchaseButton(2, true)
        assertEquals(context.getString(R.string.niagara_pro), button.text.toString())
        assertNull(button.secondaryText)
        assertTrue((fonts.settings as LauncherSettingsHolder).fontSettings.enabled)
    }

    @Test
    fun restoringFindsNoStorePurchaseAndTheUserStaysFree() {
        val controller = controller()
        val context = RuntimeEnvironment.getApplication()
        // "Restore membership" (RestorePurchasesCoroutine 3) over the container's purchase manager: the store has none.
        runBlocking { RestorePurchasesCoroutine(controller, 3)(this) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.error_no_purchases_restored), ShadowToast.getTextOfLatestToast())
        assertTrue(GlobalContext.get().get<BillingRepositoryImpl>().isFree())
        // "Manage subscriptions" (RestorePurchasesCoroutine 4): without a subscription, the store's subscriptions page.
        runBlocking { RestorePurchasesCoroutine(controller, 4)(this) }
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(context).nextStartedActivity.dataString)
    }
}
