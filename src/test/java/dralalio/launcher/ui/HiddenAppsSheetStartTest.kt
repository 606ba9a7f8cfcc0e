/*
 * Hides Maps through helpers shared with AppOptionsStartTest and long-presses its row on the
 * hidden-apps page. It checks that the sheet offers the show-again action and not the hide action,
 * then taps that action. The page stays open: the test waits until no app is listed before
 * Confirm, and Back then returns to the list with all three apps.
 */
package dralalio.launcher.ui

import android.widget.TextView
import app.core.TileItem
import app.core.TileViewHolderFactory
import app.core.UserActionType
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.ui.AppDrawerJobsTest.labels
import dralalio.launcher.ui.AppOptionsStartTest.Companion.assertHiddenAppsPageListsMaps
import dralalio.launcher.ui.AppOptionsStartTest.Companion.hideMapsFromItsSheet
import dralalio.launcher.ui.AppOptionsStartTest.Companion.idleUntil
import dralalio.launcher.ui.AppOptionsStartTest.Companion.longPress
import dralalio.launcher.ui.AppOptionsStartTest.Companion.optionSheets
import dralalio.launcher.ui.AppOptionsStartTest.Companion.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
        val home = hideMapsFromItsSheet()
        assertHiddenAppsPageListsMaps(home)
        longPress(home, "Maps")
        // last() takes the most recently listed sheet. It throws if none shows, which fails the
        // test.
        val sheet = optionSheets(home).last()
        val tiles = (sheet.adapter as TileViewHolderFactory).items.map { (it as TileItem).actionType }
        // The tile list is the failure message, so a failing run prints the action types that were
        // found.
        assertTrue(tiles.toString(), UserActionType.BLACKLIST_REMOVE in tiles && UserActionType.BLACKLIST_ADD !in tiles)
        // This is a lambda so that each call searches the sheet again, because the label may
        // appear only after the tiles are laid out.
        val show = { SheetRows.find(sheet) { it is TextView && it.text.toString() == home.getString(R.string.button_show) } }
        idleUntil { show() != null }
        assertNotNull(show())
        tap(home, UserActionType.BLACKLIST_REMOVE)
        // The page hears it: Maps is no longer picked (it follows Confirm, among the other apps).
        val confirm = home.getString(R.string.button_confirm)
        val apps = listOf("Mail", "Maps", "Notes")
        // takeWhile keeps the labels ahead of Confirm. With Maps, Confirm, Mail, Notes it gives
        // [Maps], and with Confirm first it gives an empty list.
        val picked = { labels(home).filter { it == confirm || it in apps }.takeWhile { it != confirm } }
        idleUntil { picked().isEmpty() }
        assertEquals(listOf<String>(), picked())
        home.onBackPressedDispatcher.onBackPressed()
        // Both must hold: Maps is listed again, and Confirm has gone with the page.
        idleUntil { "Maps" in labels(home) && confirm !in labels(home) }
        assertEquals(apps, labels(home).filter { it in apps })
    }
}
