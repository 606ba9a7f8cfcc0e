package dralalio.launcher.ui

import android.content.DialogInterface
import android.widget.TextView
import app.core.DataChangeListener
import app.core.LauncherModel
import app.core.LoadedItem
import app.core.TileItem
import app.core.TileViewHolderFactory
import app.core.UserActionType
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.ui.AppOptionsStartTest.Companion.idleUntil
import dralalio.launcher.ui.AppOptionsStartTest.Companion.longPress
import dralalio.launcher.ui.AppOptionsStartTest.Companion.optionSheets
import dralalio.launcher.ui.AppOptionsStartTest.Companion.startAndLongPress
import dralalio.launcher.ui.AppOptionsStartTest.Companion.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** A hidden app's options sheet, from a long press on its row of the hidden-apps page: its tile shows the app again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class HiddenAppsSheetStartTest {

    @After
    fun tearDown() {
        AppStart.reset()
    }

    @Test
    fun aHiddenAppsSheetOffersShowingItAgainAndItsTapListsTheAppAgain() {
        val home = startAndLongPress("Maps")
        tap(home, UserActionType.BLACKLIST_ADD)
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { "Maps" !in AppDrawerJobsTest.labels(home) }
        // The settings' Hidden apps row opens the page on the home screen; Maps has its row there.
        app.core.SettingsLauncher().openSettings(home, null, dralalio.launcher.settings.SettingsScreen.PRODUCTIVITY)
        val settings = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        dralalio.launcher.settings.SettingsPagesTest.clickRow(settings, "KEY_HIDDEN_APPS")
        idleUntil { home.getString(R.string.hide_apps_title) in AppDrawerJobsTest.labels(home) }
        longPress(home, "Maps")
        val sheet = optionSheets(home).last()
        val tiles = (sheet.adapter as TileViewHolderFactory).items.map { (it as TileItem).actionType }
        assertTrue(tiles.toString(), UserActionType.BLACKLIST_REMOVE in tiles && UserActionType.BLACKLIST_ADD !in tiles)
        assertNotNull(SheetRows.find(sheet) { it is TextView && it.text.toString() == home.getString(R.string.button_show) })
        // The model tells the screen shown of the change, as it does when the hide tile's dialog hides the app.
        var heard = false
        GlobalContext.get().get<LauncherModel>().register(object : DataChangeListener {
            override fun onLoaded(item: LoadedItem?, added: List<*>?, removed: List<*>?, restored: List<*>?, oldList: List<*>?, animate: Boolean) {
                heard = true
            }
        })
        tap(home, UserActionType.BLACKLIST_REMOVE)
        assertTrue(heard)
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { "Maps" in AppDrawerJobsTest.labels(home) }
        assertEquals(listOf("Mail", "Maps", "Notes"), AppDrawerJobsTest.labels(home).filter { it in listOf("Mail", "Maps", "Notes") })
    }
}
