package dralalio.launcher.onboarding

import android.content.Intent
import app.core.AppEntry
import app.core.FavoriteItem
import app.core.HomeTileTipHolder
import app.core.ListRow
import app.core.MessageKey
import app.core.SearchScreen
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The buttons of the onboarding tips' cards on the home, each tapped as a new user taps it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class TipButtonsStartTest {

    @After
    fun tearDown() {
        AppStart.reset()
    }

    // Imports are written out in the two tests below, so that the helpers' additions to this class merge.
    @org.junit.Test
    fun wellbeingMoreShowsTheResearchSheetAndCountMeInAnswersTheCard() {
        val home = startHome().get()
        // The remote settings arrive allowing the prompt (their fetch's completion tells the listeners).
        GlobalContext.get().get<app.core.RemoteConfig>().values["allow_wellbeing_opt_in_prompt"] = "true"
        app.core.OnboardingConfigBlock(GlobalContext.get().get<app.core.AppConfig2>(), 1).invoke(true)
        card(home, MessageKey.WELLBEING_ANALYTICS_OPT_IN).button.performClick()
        dralalio.launcher.ui.SheetRows.awaitSheet()
        val texts = dralalio.launcher.ui.SheetRows.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf(home.getString(dralalio.launcher.R.string.digital_wellbeing_initiative),
            home.getString(dralalio.launcher.R.string.button_count_me_in), home.getString(dralalio.launcher.R.string.button_no_thanks))))
        dralalio.launcher.ui.SheetRows.click(home.getString(dralalio.launcher.R.string.button_count_me_in))
        idleUntil { cardIndex(MessageKey.WELLBEING_ANALYTICS_OPT_IN) < 0 }
        org.junit.Assert.assertEquals(-1, cardIndex(MessageKey.WELLBEING_ANALYTICS_OPT_IN))
    }

    @org.junit.Test
    @Config(qualifiers = "sw600dp")
    fun linkEmailLearnMoreShowsTheAddEmailDialogAndCancelAnswersTheCard() {
        val home = startHome().get()
        // The tip is due (its seen bit cleared).
        GlobalContext.get().get<app.core.OnboardingController>().setFlag(false, 65536L)
        card(home, MessageKey.PRO_ONBOARDING_LINK_EMAIL).button.performClick()
        val shown = { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? android.app.AlertDialog }
        idleUntil { shown()?.isShowing == true }
        org.junit.Assert.assertEquals(home.getString(dralalio.launcher.R.string.account_add_email_dialog_title),
            org.robolectric.Shadows.shadowOf(shown()!!).title.toString())
        shown()!!.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { cardIndex(MessageKey.PRO_ONBOARDING_LINK_EMAIL) < 0 }
        org.junit.Assert.assertEquals(-1, cardIndex(MessageKey.PRO_ONBOARDING_LINK_EMAIL))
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
            list.scrollToPosition(cardIndex(key))
            idleUntil { list.findViewHolderForAdapterPosition(cardIndex(key)) is HomeTileTipHolder }
            return list.findViewHolderForAdapterPosition(cardIndex(key)) as HomeTileTipHolder
        }
    }
}
