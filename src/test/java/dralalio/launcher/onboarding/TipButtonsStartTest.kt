package dralalio.launcher.onboarding

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import app.core.AppEntry
import app.core.FavoriteItem
import app.core.HomeTileTipHolder
import app.core.ListRow
import app.core.MessageKey
import app.core.SearchScreen
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The buttons of the onboarding tips' cards on the home, each tapped as a new user taps it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class TipButtonsStartTest {

    @After
    fun tearDown() {
        AppStart.reset()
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
