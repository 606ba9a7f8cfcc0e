/*
 * Builds a ProPurchaseController from a BillingRepositoryImpl used in every billing role, a
 * LauncherContext and RemoteConfig shared by several collaborators, and a DialogPresenter that
 * shows nothing and answers NEGATIVE. It then runs a RestorePurchasesCoroutine of kind 3 with the
 * runBlocking scope. Last, it reads the latest toast from Robolectric's ShadowToast, which must be
 * the no-purchases-restored message.
 */
package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dralalio.launcher.R
import dralalio.launcher.niagarald.LauncherContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The purchase controller's restore action reads the store's history and tells the user what came back. */
@RunWith(RobolectricTestRunner::class)
class RestorePurchasesTest {
    @Test
    fun restoringWithoutAStorePurchaseTellsThatNothingWasRestored() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("purchases", Context.MODE_PRIVATE)
        val billing = BillingRepositoryImpl()
        val account = LauncherContext(null, null, null, null, null, context, prefs, null, null, null, null, null)
        val remoteConfig = RemoteConfig()
        // Delegates CoroutineScope to the runBlocking scope, so coroutines launched through it use
        // the test's blocking scope and its context.
        val scope = object : WorkScope, CoroutineScope by this {}
        val controller = ProPurchaseController(
            this, prefs, remoteConfig, context, EventBus(object : ObserverHost() {}), PurchaseManagerStandIn(billing),
            PurchaseHelper(context, BillingConnection(BillingClientWrapper(), scope, BillingLambda())),
            BillingSettings(billing, billing, billing, billing, account, prefs, billing, billing),
            CredentialRequest(remoteConfig, NetworkMonitor(context)), billing, object : ScreenNavigator {},
            object : DialogPresenter {
                override fun show(sheet: () -> Any) {}
                // A confirmation dialog is answered as declined, and runStep fails with an error
                // if it is called.
                override suspend fun showDialog(style: DialogStyle, message: () -> CharSequence) = DialogResult.NEGATIVE
                override suspend fun <T> runStep(step: suspend (AnimationContext) -> T): T = error("no dialog")
                override fun post(action: () -> kotlin.Unit) {}
            },
            FeatureFlags(remoteConfig), account, object : StyleDefaults {},
            RewardApi(context, BackendClient(), SettingsRepository(context, prefs), billing, account), ErrorReporter(context),
            object : DragState {}, object : MainDispatcher {}, object : PurchaseItem {},
        )

        // The runBlocking scope is passed as the argument, so the restore runs within the test's
        // own coroutine.
        RestorePurchasesCoroutine(controller, 3)(this)

        // Compared against the string resource, so the check follows the app's text rather than
        // fixed wording.
        assertEquals(context.getString(R.string.error_no_purchases_restored), ShadowToast.getTextOfLatestToast())
    }
}
