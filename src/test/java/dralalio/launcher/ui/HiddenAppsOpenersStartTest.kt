package dralalio.launcher.ui

import android.view.View
import android.widget.TextView
import app.core.AppRepository
import app.core.BulkIconEditor
import app.core.HiddenAppsController
import app.core.ItemFilter
import app.core.LauncherModel
import app.core.MessageKey
import app.core.NativeHelper
import app.core.OnboardingController
import app.core.PackageQuery
import app.core.SearchScreen
import app.core.SectionDestination
import app.core.Subscribable
import app.core.SubscribableImpl
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.icon.AppIconsSheetStartTest
import dralalio.launcher.onboarding.TipButtonsStartTest
import dralalio.launcher.ui.AppOptionsStartTest.Companion.idleUntil
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The hidden-apps page's openers other than the hide-apps tip (TipButtonsStartTest), each with Back from the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class HiddenAppsOpenersStartTest {

    @After
    fun tearDown() {
        AppStart.reset()
    }

    private val search get() = GlobalContext.get().get<SearchScreen>()

    private fun pageShows() = (search.currentScreen as? SectionDestination)?.section is HiddenAppsController

    /** The settings' Hidden apps row, the home stopped while the settings show: the page is on the home; Back shows the home, nothing hidden. */
    @Test
    fun theSettingsRowOpensThePageOnTheHomeAndBackShowsTheHomeAgain() {
        val control = TipButtonsStartTest.startHome()
        val home = control.get()
        val before = search.currentScreen
        app.core.SettingsLauncher().openSettings(home, null, dralalio.launcher.settings.SettingsScreen.PRODUCTIVITY)
        control.pause().stop()
        val settings = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        dralalio.launcher.settings.SettingsPagesTest.clickRow(settings, "KEY_HIDDEN_APPS")
        control.restart().resume()
        idleUntil { pageShows() }
        assertTrue(pageShows())
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { search.currentScreen === before }
        assertSame(before, search.currentScreen)
        assertTrue(NativeHelper.hiddenApps().isEmpty())
    }

    /**
     * The bulk icon editor's opener (its "Select apps to hide" row's Advanced button, the editor's onClick: openBlacklist),
     * the editor opened from the app-icons sheet that the tablet's icon assistant tip shows, on a picked pack that lacks a
     * hidden app's icon: the page is on the search screen; Back shows the editor again.
     */
    @Test
    @Config(qualifiers = "w1024dp-h768dp-xlarge")
    fun theBulkIconEditorOpensThePageAndBackShowsTheEditorAgain() {
        val home = TipButtonsStartTest.startHome().get()
        AppIconsSheetStartTest().installIconPack(home)
        (GlobalContext.get().get<Subscribable>() as SubscribableImpl).select(GlobalContext.get().get<PackageQuery>().findIconPack(AppIconsSheetStartTest.PACK))
        val notes = GlobalContext.get().get<AppRepository>().loadApps().first { it.title == "Notes" }
        (GlobalContext.get().get<ItemFilter>() as LauncherModel).blacklist.add(notes)
        GlobalContext.get().get<OnboardingController>().setFlag(false, 32768L)
        TipButtonsStartTest.card(home, MessageKey.PRO_ONBOARDING_ICON_ASSISTANT).button.performClick()
        idleUntil { SheetRows.sheet() != null && SheetRows.row(home.getString(R.string.edit_icons_individually)) != null }
        SheetRows.click(home.getString(R.string.edit_icons_individually))
        idleUntil { search.currentScreen is BulkIconEditor }
        val editor = search.currentScreen
        // The sheet stays over the editor; Back takes it off.
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { SheetRows.sheet() == null }
        val advanced = home.getString(R.string.pref_advanced)
        var button: View? = null
        idleUntil { button = SheetRows.find(home.tileGridController.recyclerView) { it is TextView && it.text.toString() == advanced }; button != null }
        while (!button!!.hasOnClickListeners()) button = button!!.parent as View
        button!!.performClick()
        idleUntil { pageShows() }
        assertTrue(pageShows())
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { search.currentScreen === editor }
        assertSame(editor, search.currentScreen)
    }
}
