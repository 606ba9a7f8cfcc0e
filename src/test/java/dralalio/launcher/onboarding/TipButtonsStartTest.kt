package dralalio.launcher.onboarding

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.core.AppConfig2
import app.core.AppEntry
import app.core.FavoriteItem
import app.core.HiddenAppsController
import app.core.HomeTileTipHolder
import app.core.ListRow
import app.core.MessageKey
import app.core.OnboardingConfigBlock
import app.core.OnboardingController
import app.core.RemoteConfig
import app.core.SearchScreen
import app.core.SectionDestination
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The buttons of the onboarding tips' cards on the home, each tapped as a new user taps it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class TipButtonsStartTest {

    @After
    fun tearDown() {
        AppStart.reset()
    }

    /** After "See tips", the notification tip's Enable opens the notification access, as the settings' button does. */
    @Test
    fun notificationOnboardingEnableOpensTheNotificationAccess() {
        val home = startHome()
        card(home.get(), MessageKey.ONBOARDING_BUNDLE).button.performClick()
        card(home.get(), MessageKey.NOTIFICATION_ONBOARDING).button.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil { app.peekNextStartedActivity() != null }
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, app.nextStartedActivity?.action)
    }

    /** After See tips, the left alphabet tip's Got it shows the alphabet overlay over the home (its intro runs); a tap takes it off. */
    @Test
    fun gotItShowsTheAlphabetOverlayAndATapRemovesIt() {
        val home = startHome().get()
        card(home, MessageKey.ONBOARDING_BUNDLE).button.performClick()
        card(home, MessageKey.LEFT_ALPHABET_ONBOARDING).button.performClick()
        val overlay = { home.findViewById<View>(R.id.handle_left)?.parent as View? }
        idleUntil { overlay()?.alpha == 1f }
        assertEquals(1f, overlay()!!.alpha)
        overlay()!!.performClick()
        idleUntil { overlay() == null }
        assertNull(overlay())
    }

    /** An accepted invite's card: Redeem invite opens the purchase screen. */
    @Test
    @Config(application = InviteAccepted::class)
    fun redeemInviteOpensThePurchaseScreen() {
        val home = startHome().get()
        card(home, MessageKey.INVITE_ACCEPTED).button.performClick()
        assertEquals(PurchaseProActivity::class.java.name, shadowOf(home.application).nextStartedActivity?.component?.className)
    }

    /** The sample device whose invite card is not seen yet (its bit, 131072, cleared from the default flags). */
    class InviteAccepted : InstalledApps.Application() {
        override fun onCreate() {
            getSharedPreferences("dralalio.launcher_preferences", 0).edit()
                .putLong("dralalio.launcher.key.ONBOARDING_FLAGS", 1550265L and 131072L.inv()).commit()
            super.onCreate()
        }
    }

    /** After "See tips", the hide-apps tip's "Hide apps" shows its dialog; its Hide apps opens the hidden-apps choice and the card leaves. */
    @Test
    fun hideAppsShowsItsDialogWhoseHideAppsOpensTheHiddenAppsChoice() {
        val home = startHome().get()
        card(home, MessageKey.ONBOARDING_BUNDLE).button.performClick()
        card(home, MessageKey.HIDE_APPS_ONBOARDING).button.performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val hide = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(home.getString(R.string.hide_apps_title), hide.text.toString())
        hide.performClick()
        val search = GlobalContext.get().get<SearchScreen>()
        val choice = { (search.currentScreen as? SectionDestination)?.section is HiddenAppsController }
        idleUntil { choice() && cardIndex(MessageKey.HIDE_APPS_ONBOARDING) < 0 }
        assertTrue(choice())
        assertEquals(-1, cardIndex(MessageKey.HIDE_APPS_ONBOARDING))
    }

    /** On a tablet, the due icon assistant tip's "Learn more" opens the icon pack options (the app-icons sheet). */
    @Test
    @Config(qualifiers = "w1024dp-h768dp-xlarge")
    fun onATabletTheIconAssistantTipsLearnMoreOpensTheIconPackOptions() {
        val home = startHome().get()
        // The tip is due (its seen flag cleared: the Pro bundle's button leaves it set while no subscription handler is attached).
        GlobalContext.get().get<OnboardingController>().setFlag(false, 32768L)
        card(home, MessageKey.PRO_ONBOARDING_ICON_ASSISTANT).button.performClick()
        SheetRows.awaitSheet()
        assertTrue(SheetRows.texts().toString(), SheetRows.row(home.getString(R.string.app_icons)) != null)
    }

    /** Quick lock's Learn more shows the accessibility disclosure in its tip variant; Keep disabled takes the card off. */
    @Test
    fun quickLockLearnMoreShowsTheDisclosureAndKeepDisabledTakesTheCardOff() {
        val home = startHome().get()
        val key = MessageKey.QUICK_LOCK_ACCESSIBILITY_ONBOARDING
        card(home, key).button.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(home.getString(R.string.quick_lock_accessibility_dialog_title_tip), shadowOf(dialog).title.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { cardIndex(key) < 0 }
        assertEquals(-1, cardIndex(key))
    }

    /** With the wellbeing prompt allowed remotely, the research card's More shows its sheet; Count me in answers the card. */
    @Test
    fun wellbeingMoreShowsTheResearchSheetAndCountMeInAnswersTheCard() {
        val home = startHome().get()
        // The remote settings arrive allowing the prompt (their fetch's completion tells the listeners).
        GlobalContext.get().get<RemoteConfig>().values["allow_wellbeing_opt_in_prompt"] = "true"
        OnboardingConfigBlock(GlobalContext.get().get<AppConfig2>(), 1).invoke(true)
        card(home, MessageKey.WELLBEING_ANALYTICS_OPT_IN).button.performClick()
        SheetRows.awaitSheet()
        val texts = SheetRows.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf(home.getString(R.string.digital_wellbeing_initiative),
            home.getString(R.string.button_count_me_in), home.getString(R.string.button_no_thanks))))
        SheetRows.click(home.getString(R.string.button_count_me_in))
        idleUntil { cardIndex(MessageKey.WELLBEING_ANALYTICS_OPT_IN) < 0 }
        assertEquals(-1, cardIndex(MessageKey.WELLBEING_ANALYTICS_OPT_IN))
    }

    /** On a tablet, the link e-mail tip's Learn more shows the add e-mail dialog; its Cancel answers the card. */
    @Test
    @Config(qualifiers = "sw600dp")
    fun linkEmailLearnMoreShowsTheAddEmailDialogAndCancelAnswersTheCard() {
        val home = startHome().get()
        // The tip is due (its seen bit cleared).
        GlobalContext.get().get<OnboardingController>().setFlag(false, 65536L)
        card(home, MessageKey.PRO_ONBOARDING_LINK_EMAIL).button.performClick()
        val shown = { ShadowDialog.getLatestDialog() as? AlertDialog }
        idleUntil { shown()?.isShowing == true }
        assertEquals(home.getString(R.string.account_add_email_dialog_title),
            shadowOf(shown()!!).title.toString())
        shown()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { cardIndex(MessageKey.PRO_ONBOARDING_LINK_EMAIL) < 0 }
        assertEquals(-1, cardIndex(MessageKey.PRO_ONBOARDING_LINK_EMAIL))
    }

    companion object {
        /** The home started as RunApp starts it, then shown by the HOME intent. */
        fun startHome(): ActivityController<HomeActivity> {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
            home.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
            return home
        }

        /** The index of [key]'s card in the home's list, or -1 while it has none. */
        fun cardIndex(key: MessageKey): Int =
            GlobalContext.get().get<SearchScreen>().items.indexOfFirst { (it as? FavoriteItem)?.favorite == key }

        /** [key]'s card over the apps, waited for and scrolled to, laid out. */
        fun card(home: HomeActivity, key: MessageKey): HomeTileTipHolder {
            val search = GlobalContext.get().get<SearchScreen>()
            val firstApp = { search.items.indexOfFirst { (it as? ListRow)?.item is AppEntry } }
            idleUntil { cardIndex(key) >= 0 && firstApp() >= 0 }
            assertTrue(search.items.toString(), cardIndex(key) in 0 until firstApp())
            val list = home.tileGridController.recyclerView
            // Scrolled to again each round: cards filed meanwhile move it.
            idleUntil { list.scrollToPosition(cardIndex(key)); list.findViewHolderForAdapterPosition(cardIndex(key)) is HomeTileTipHolder }
            return list.findViewHolderForAdapterPosition(cardIndex(key)) as HomeTileTipHolder
        }
    }
}
