package dralalio.launcher.ui

import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppEntry
import app.core.DbUtil
import app.core.FeedItem
import app.core.LauncherModel
import app.core.LauncherQueries
import app.core.TileItem
import app.core.TileViewHolderFactory
import app.core.UserActionType
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.ui.AppOptionsStartTest.Companion.idleUntil
import dralalio.launcher.ui.AppOptionsStartTest.Companion.longPress
import dralalio.launcher.ui.AppOptionsStartTest.Companion.startAndLongPress
import dralalio.launcher.ui.AppOptionsStartTest.Companion.tap
import dralalio.launcher.ui.AppDrawerJobsTest.labels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration

/**
 * The favourites, from the started program: added from an app's options sheet they head the start list under the star
 * and are kept (the Feed table's list), removed from their sheet, picked in their step (the home widget sheet's and the
 * options sheet's "Edit favorites", the onboarding's), and shown without labels while those are hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class FavoritesStartTest {

    @After
    fun tearDown() = AppStart.reset()

    private fun model() = GlobalContext.get().get<LauncherModel>()

    private fun favourites() = model().favorite.map { (it as AppEntry).info.packageName }

    /** Adds the app of label from its options sheet, which opens the favourites' step; Back shows the screen under it again. */
    private fun addFromItsSheet(home: HomeActivity, label: String, shown: () -> Boolean = { labels(home).firstOrNull() == label }) {
        longPress(home, label)
        tap(home, UserActionType.FAVORITES_ADD)
        idleUntil { home.getString(R.string.edit_favorites_screen_title) in labels(home) }
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil(shown)
    }

    @Test
    fun aFavouriteAddedFromItsSheetHeadsTheStartListAndIsThereAfterARestart() {
        val home = startAndLongPress("Maps")
        tap(home, UserActionType.FAVORITES_ADD)
        // The favourites' step shows, Maps picked; Back shows the start list, Maps under the star above all apps.
        idleUntil { home.getString(R.string.edit_favorites_screen_title) in labels(home) }
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { labels(home).firstOrNull() == "Maps" }
        assertEquals(listOf("Maps", "Mail", "Maps", "Notes"), labels(home).take(4))
        assertFalse(home.isFinishing)
        // A new process on the same files reads them back.
        val database = model().resolver.uri
        idleUntil { (DbUtil.runTask(database, true, false, LauncherQueries(0, 7)) as Array<*>).any { (it as FeedItem).id == 1 } }
        AppStart.reset()
        app.core.AppInitializer.initialize(RuntimeEnvironment.getApplication())
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(listOf("Maps", "Mail", "Maps", "Notes"), labels(again).take(4))
        assertEquals(listOf("org.example.maps"), favourites())
    }

    @Test
    fun aFavouriteAddedFromTheSearchHeadsTheStartListAsSoonAsItShowsAgain() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        labels(home)
        (home.searchController.searchField as android.widget.EditText).setText("ma")
        idleUntil { labels(home) == listOf("Mail", "Maps") }
        // Back from the step shows the search again, Back from the search the start list, Maps under the star.
        addFromItsSheet(home, "Maps") { labels(home) == listOf("Mail", "Maps") }
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { labels(home).firstOrNull() == "Maps" }
        assertEquals(listOf("Maps", "Mail", "Maps", "Notes"), labels(home).take(4))
    }

    @Test
    fun aFavouriteAddedWhileTheStepShowsHeadsTheStartListWhenItShowsAgain() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        labels(home)
        longPress(home, "Maps")
        tap(home, UserActionType.FAVORITES_ADD)
        idleUntil { home.getString(R.string.edit_favorites_screen_title) in labels(home) }
        // Mail added from its sheet in the step, while the start list does not show.
        addFromItsSheet(home, "Mail") { labels(home).take(2) == listOf("Maps", "Mail") }
        assertEquals(listOf("Maps", "Mail", "Mail", "Maps", "Notes"), labels(home).take(5))
    }

    @Test
    fun aFavouritesSheetOffersRemovingItWhichTakesItOffTheStartList() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        labels(home)
        addFromItsSheet(home, "Maps")
        // An app is a favourite once: adding it again leaves the one copy.
        assertFalse(model().favorite.add(model().favorite.single()))
        assertEquals(listOf("org.example.maps"), favourites())
        longPress(home, "Maps")
        var sheet: RecyclerView? = null
        SheetRows.find(home.window.decorView) { if (it is RecyclerView && it.adapter is TileViewHolderFactory) sheet = it as RecyclerView; false }
        assertEquals(listOf(UserActionType.FAVORITES_REMOVE, UserActionType.FAVORITES_EDIT),
            (sheet!!.adapter as TileViewHolderFactory).items.map { (it as TileItem).actionType }.take(2))
        tap(home, UserActionType.FAVORITES_REMOVE)
        idleUntil { labels(home).firstOrNull() == "Mail" }
        assertEquals(listOf("Mail", "Maps", "Notes"), labels(home).take(3))
        assertTrue(favourites().isEmpty())
    }

    @Test
    fun theHomeWidgetSheetsEditFavoritesListsTheAppsAndTwoPickedAndConfirmedAreTheFavourites() {
        GlobalContext.get().get<SharedPreferences>().edit().putString(dralalio.launcher.ataglance.AtAGlanceStylesActivity.KEY_STYLE,
            dralalio.launcher.ataglance.DayOfWeekStyles.values()[0].value).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        labels(home)
        home.glance.tile!!.view.performClick()
        SheetRows.awaitSheet()
        SheetRows.click(home.getString(R.string.app_options_edit_favorites))
        idleUntil { home.getString(R.string.edit_favorites_screen_title) in labels(home) }
        // The sheet closed (the home screen's canKeepTask), so the step shows uncovered.
        idleUntil { SheetRows.sheet() == null }
        assertEquals(null, SheetRows.sheet())
        assertTrue(rows(home).map { it.second }.containsAll(listOf("Mail", "Maps", "Notes")))
        tapRow(home, "Notes")
        tapRow(home, "Mail")
        assertTrue(rows(home).any { home.resources.getQuantityString(R.plurals.select_apps, 2, 2) in it.second })
        tapRow(home, home.getString(R.string.button_confirm))
        idleUntil { labels(home).firstOrNull() == "Notes" }
        assertEquals(listOf("org.example.notes", "org.example.mail"), favourites())
        idleUntil { rows(home).map { it.second }.take(5) == listOf("Notes", "Mail", "Mail", "Maps", "Notes") }
        assertEquals(listOf("Notes", "Mail", "Mail", "Maps", "Notes"), rows(home).map { it.second }.take(5))
    }

    @Test
    fun confirmingTheOptionsSheetsEditFavoritesWithNonePickedAsksAndNotNowLeavesNone() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        labels(home)
        addFromItsSheet(home, "Maps")
        longPress(home, "Maps")
        tap(home, UserActionType.FAVORITES_EDIT)
        idleUntil { home.getString(R.string.edit_favorites_screen_title) in labels(home) }
        tapRow(home, "Maps")
        tapRow(home, home.getString(R.string.button_confirm))
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(home.getString(R.string.dialog_no_favorites_negative), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        // "Not now" goes on as it is: the step closes with no favourite.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { labels(home).firstOrNull() == "Mail" }
        assertTrue(favourites().isEmpty())
    }

    @Test
    fun draggingAFavouriteBelowAnotherInTheStepAndConfirmingStoresTheNewOrder() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        labels(home)
        addFromItsSheet(home, "Mail")
        longPress(home, "Maps")
        tap(home, UserActionType.FAVORITES_ADD)
        val list = home.tileGridController.recyclerView
        idleUntil { labels(home).indexOf("Maps") == labels(home).indexOf("Mail") + 1 }
        // A long press on Mail's row picks it up; the finger goes down past Maps' row.
        val mail = (SheetRows.find(list) { it is TextView && it.text.toString() == "Mail" }!!.parent as View)
        val x = mail.width / 2f
        val y = mail.top + mail.height / 2f
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // The paused clock passes the long-press timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        for (step in 1..4) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 1000L + step, MotionEvent.ACTION_MOVE, x, y + step * mail.height * 0.4f, 0))
            idleUntil { !list.isLayoutRequested }
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 1100L, MotionEvent.ACTION_UP, x, y + 1.6f * mail.height, 0))
        idleUntil { labels(home).indexOf("Mail") == labels(home).indexOf("Maps") + 1 }
        tapRow(home, home.getString(R.string.button_confirm))
        idleUntil { labels(home).firstOrNull() == "Maps" }
        assertEquals(listOf("org.example.maps", "org.example.mail"), favourites())
        assertEquals(listOf("Maps", "Mail"), labels(home).take(2))
    }

    @Test
    fun withHideFavoriteLabelsTheFavouritesShowNoLabel() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        labels(home)
        addFromItsSheet(home, "Maps")
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", true).commit()
        idleUntil { labels(home).firstOrNull() == "Mail" }
        assertEquals(listOf("Mail", "Maps", "Notes"), labels(home).take(3))
        assertEquals(listOf("org.example.maps"), favourites())
    }

    companion object {
        /** The home list's rows that show a text, each scrolled to and laid out, with their texts. */
        fun rows(home: HomeActivity): List<Pair<View, String>> {
            val list = home.tileGridController.recyclerView
            labels(home)
            return (0 until list.adapter!!.itemCount).flatMap { position ->
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                val row = list.findViewHolderForAdapterPosition(position)?.itemView
                val text = row?.takeIf { it.findViewById<View>(R.id.swipe_container) == null }?.let { SheetRows.find(it) { v -> v is TextView } as TextView? }
                if (text == null) emptyList() else listOf(row to text.text.toString())
            }
        }

        /** Taps the home list's row that shows text (an app's row in the favourites' step, or its confirm button). */
        fun tapRow(home: HomeActivity, text: String) {
            val row = rows(home).firstOrNull { it.second == text }?.first ?: throw AssertionError("no row $text in ${rows(home)}")
            var clickable = row
            while (!clickable.hasOnClickListeners()) clickable = SheetRows.find(clickable) { it.hasOnClickListeners() } ?: break
            clickable.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
