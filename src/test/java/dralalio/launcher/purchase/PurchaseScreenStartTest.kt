package dralalio.launcher.purchase

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AccountActionHandler
import app.core.AccountErrorSheet
import app.core.ActionSpan
import app.core.BillingRepositoryImpl
import app.core.ButtonItem
import app.core.ButtonViewHolder
import app.core.FaqTile
import app.core.FaqViewHolder
import app.core.PurchaseTileAdapter
import app.core.ErrorSheet
import app.core.Failure2
import app.core.ProPurchaseController
import app.core.PurchaseLockedView
import app.core.PurchaseHelper
import app.core.ServerHosts
import app.core.PurchasedState
import app.core.SubscriptionDiscountView
import com.android.billingclient.api.ProductDetails
import app.core.SettingsChangeEvent
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.devserver.BackendStandIn
import dralalio.launcher.niagarald.LauncherContext
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.SheetRows
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.UUID

/** The Pro purchase screen as the started program opens it (the settings' Pro tile), over the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class PurchaseScreenStartTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = AppStart.reset()

    private fun texts(view: View, into: MutableList<String>): List<String> {
        if (view is TextView && view.visibility == View.VISIBLE) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    /** Idles, the looper's clock going on and real time passing, until done (at most 10 s). */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
    }

    /** Opens the screen as the Pro tile's click does and lets its start (the 800 ms delay, the page's reveal) run. */
    private fun openFromTheProTile(): PurchaseProActivity {
        GlobalContext.get().get<ProPurchaseController>().buildPurchaseButton(2, true).handler.invoke(null)
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val list = { screen.findViewById<RecyclerView>(R.id.recycler_view) }
        // The offers page's staged reveal ends in the list's fall-down layout animation; Robolectric draws no frames, so
        // it is started and ended as drawing would.
        idleUntil { list()?.layoutAnimationListener != null }
        list().layoutAnimationListener!!.let {
            it.onAnimationStart(null)
            it.onAnimationEnd(null)
        }
        idleUntil { (list().adapter?.itemCount ?: 0) > 0 }
        return screen
    }

    @Test
    fun unpaidTheScreenShowsTheOffersAndTheStoresMissingConnectionWhoseRetryOpensTheNetworkSettings() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val screen = openFromTheProTile()
        // The offers page: its header and its list (benefits, reviews, questions).
        assertTrue(screen.currentController is PurchaseLockedView)
        assertTrue(screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount > 0)
        idleUntil { screen.billingClient is ErrorSheet }
        // The billing stand-in connects no store, so no plan can be offered or bought: the sheet asks to try again,
        // and the user stays free.
        assertTrue(screen.billingClient is ErrorSheet)
        val shown = texts(screen.window.decorView, mutableListOf())
        assertTrue(shown.toString(), shown.containsAll(listOf(context.getString(R.string.niagara_pro),
            context.getString(R.string.error_no_network_v2), context.getString(R.string.error_no_network_button))))
        assertTrue(GlobalContext.get().get<BillingRepositoryImpl>().isFree())
        (screen.billingClient as ErrorSheet).primaryButton.performClick()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }

    /** The offers list's row that shows [tile] (found by [test]), scrolled to and bound. */
    private fun row(screen: PurchaseProActivity, test: (Any?) -> Boolean): RecyclerView.ViewHolder {
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val position = (list.adapter as PurchaseTileAdapter).items.indexOfFirst(test)
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun theOffersRowsShowTheirTextsAndOpenTheirPages() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val screen = openFromTheProTile()
        // "See all features" opens the Pro features article.
        val features = (row(screen) { it is ButtonItem && it.iconRes == R.drawable.ic_ip_act_suggestion } as ButtonViewHolder).clickView as TextView
        assertEquals(context.getString(R.string.purchase_pro_button_all_features), features.text.toString())
        features.performClick()
        assertEquals("https://help.sample-app.example/article/40-sample-pro-features", shadowOf(screen).nextStartedActivity.dataString)
        // A question opens its answer, whose button opens the question's page.
        val question = context.getString(R.string.pro_faq_cancel_question)
        val faq = { row(screen) { it is FaqTile && it.question == question } as FaqViewHolder }
        assertEquals(question, faq().questionView.text.toString())
        faq().contentWrapper.performClick()
        idleUntil { faq().answerContainer.isShown }
        assertEquals(context.getString(R.string.pro_faq_cancel_answer), faq().answerView.text.toString())
        faq().linkButton.performClick()
        assertEquals("https://support.google.com/googleplay/answer/7018481", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun aPurchaseReportedWhileTheScreenIsOpenTurnsItToTheOwnersPage() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val screen = openFromTheProTile()
        assertTrue(screen.currentController is PurchaseLockedView)
        // The test's own purchase, reported through the billing stand-in while the offers show.
        GlobalContext.get().get<BillingRepositoryImpl>().onPurchasesUpdated(PurchasedState)
        idleUntil { screen.currentController?.javaClass?.name == "app.core.UnlockedPurchaseView" }
        assertEquals("app.core.UnlockedPurchaseView", screen.currentController!!.javaClass.name)
        assertNull(screen.billingClient)
        val shown = texts(screen.window.decorView, mutableListOf())
        assertTrue(shown.toString(), shown.containsAll(listOf(context.getString(R.string.thank_you),
            context.getString(R.string.purchase_manage))))
    }

    @Test
    fun theOwnersManagePurchaseOffersThePlanSwitchWhichEndsInTheStoresRefusal() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val screen = openFromTheProTile()
        GlobalContext.get().get<BillingRepositoryImpl>().onPurchasesUpdated(PurchasedState)
        idleUntil { screen.currentController?.javaClass?.name == "app.core.UnlockedPurchaseView" }
        // "Manage purchase" shows the plan sheet (ProPurchaseController.showPurchaseScreen).
        screen.findViewById<View>(R.id.manage_purchase_button).performClick()
        val title = { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title?.toString() } }
        idleUntil { title() == context.getString(R.string.purchase_manage) }
        assertEquals(context.getString(R.string.purchase_manage), title())
        ShadowToast.reset()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The store stand-in holds no purchase to switch: the switch refuses, and the user is told.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.purchase_failed) + ": No purchase found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAccountProblemsSheetDraftsThePurchaseReportAsAMail() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The backend flags the account's session (its Pro-issue alert, AccountAlertsStartTest).
        LauncherContext.onFailure(GlobalContext.get().get<LauncherContext>(), Failure2(UUID.randomUUID(),
            "me@mail.example", "session-1", SettingsChangeEvent(false, true, false), null))
        // The home screen opened the access-denied screen for it (AccessDeniedStartTest); the Pro tile is clicked here.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = openFromTheProTile()
        idleUntil { screen.billingClient is AccountErrorSheet }
        assertTrue(screen.billingClient is AccountErrorSheet)
        // "Contact us": the report asks its questions as sheet pages, then drafts the mail.
        val contact = context.getString(R.string.purchase_failed_button_contact)
        var button = SheetRows.find(screen.window.decorView) { it is TextView && it.text.toString() == contact && it.isShown }
        while (button != null && !button.hasOnClickListeners()) button = button.parent as? View
        button!!.performClick()
        SheetRows.awaitSheet()
        assertTrue(SheetRows.texts().toString(),
            SheetRows.texts().contains(context.getString(R.string.support_dialog_multiple_google_accounts_question)))
        SheetRows.click(context.getString(R.string.button_no))
        idleUntil { SheetRows.texts().contains(context.getString(R.string.support_dialog_thanks)) }
        SheetRows.clickPositive()
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("Problem with attaching purchase", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val report = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(report, report.startsWith("Hey,\n\nI'm facing a problem when attaching a purchase to my account"))
        assertTrue(report, report.contains("I don't have multiple Google accounts."))
        assertTrue(GlobalContext.get().get<BillingRepositoryImpl>().isFree())
    }

    @Test
    fun withTheStoresCatalogueThePlanSheetOffersTheYearlyAndMonthlyPlansWithTheirPrices() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        putUpTheStoresCatalogue(context)
        val screen = openFromTheProTile()
        idleUntil { screen.billingClient is SubscriptionDiscountView }
        val sheet = screen.billingClient as SubscriptionDiscountView
        // The yearly plan with its free week, the monthly plan with its price.
        assertEquals("Try 7 days for free\nthen €29.99 / year*", sheet.primaryButton.text.toString())
        assertEquals("Subscription\n€3.99 / month*", sheet.secondaryButton.text.toString())
        assertTrue(GlobalContext.get().get<BillingRepositoryImpl>().isFree())
    }

    /** Runs [block] with the backend stand-in up and the code pointed at it. */
    private fun withServers(block: (BackendStandIn) -> Unit) {
        val servers = BackendStandIn.start(File("target/test-served"))
        System.setProperty(ServerHosts.PROPERTY, servers.base)
        try {
            block(servers)
        } finally {
            System.clearProperty(ServerHosts.PROPERTY)
            servers.close()
        }
    }

    @Test
    fun theUnverifiedAccountLineOfThePlanSheetSendsTheFirstVerificationMail() = withServers { servers ->
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Signed in, the e-mail not yet verified.
        LauncherContext.onFailure(GlobalContext.get().get<LauncherContext>(), Failure2(UUID.randomUUID(),
            "me@mail.example", "session-1", SettingsChangeEvent(false, false, false), null))
        putUpTheStoresCatalogue(context)
        val screen = openFromTheProTile()
        idleUntil { screen.billingClient is SubscriptionDiscountView }
        val header = (screen.billingClient as SubscriptionDiscountView).headerTextView
        val line = (header.text as android.text.Spanned).getSpans(0, header.text.length, ActionSpan::class.java)
            .first { it.action is AccountActionHandler }
        ShadowToast.reset()
        line.onClick(header)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.account_email_sent_dialog_text, "me@mail.example"), ShadowToast.getTextOfLatestToast())
        // The first mail (no resend): the backend took it.
        assertEquals(1, servers.verificationMails["me@mail.example"])
    }

    @Test
    fun buyingTheYearlyPlanEndsInTheStoresRefusalAndTheUserStaysFree() = withServers {
        // The backend takes note of the product before the store's flow (check-sku).
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        putUpTheStoresCatalogue(context)
        val screen = openFromTheProTile()
        idleUntil { screen.billingClient is SubscriptionDiscountView }
        ShadowToast.reset()
        (screen.billingClient as SubscriptionDiscountView).primaryButton.performClick()
        // The store's flow answers that billing is unavailable: the screen tells it, and the plans stay offered.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("BILLING_UNAVAILABLE"))
        assertTrue(GlobalContext.get().get<BillingRepositoryImpl>().isFree())
        assertTrue(screen.billingClient is SubscriptionDiscountView)
    }

    companion object {
        /**
         * The store's catalogue, which the test puts up in the billing stand-in: the yearly plan (a week free, then 29.99 a
         * year), the monthly one and the lifetime purchase, as the store describes them (the billing library's JSON). The Play
         * store app is installed, so the purchases go through it (LicenseChecker). The onboarding paywall's test puts it up too.
         */
        @JvmStatic
        fun putUpTheStoresCatalogue(context: Context) {
            InstalledApps.install(context, "com.android.vending", "Play Store")
            fun phase(micros: Long, price: String, period: String) =
                """{"priceAmountMicros":$micros,"priceCurrencyCode":"EUR","formattedPrice":"$price","billingPeriod":"$period"}"""
            fun sub(id: String, vararg phases: String) = """{"productId":"$id","type":"subs","title":"Pro","subscriptionOfferDetails":
                [{"basePlanId":"base","offerIdToken":"$id-offer","offerTags":[],"pricingPhases":[${phases.joinToString(",")}]}]}"""
            GlobalContext.get().get<PurchaseHelper>().putProducts(listOf(
                sub("15.sub.pro.yearly", phase(0, "Free", "P7D"), phase(29_990_000, "€29.99", "P1Y")),
                sub("13.sub.pro.monthly", phase(3_990_000, "€3.99", "P1M")),
                """{"productId":"14.iap.pro.lifetime","type":"inapp","title":"Pro","oneTimePurchaseOfferDetails":
                    {"priceAmountMicros":59990000,"priceCurrencyCode":"EUR","formattedPrice":"€59.99"}}""",
            ).map { ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(it) })
        }
    }
}
