package dralalio.launcher.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.AppEntry
import app.core.DbUtil
import app.core.IconFile
import app.core.LauncherModel
import app.core.ListRow
import app.core.SearchScreen
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.savesystem.Database
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The organisation of the drawer's apps, from the started program. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class, shadows = [HomeStartTest.LaunchRecordingLauncherApps::class])
class AppOrganisationStartTest {

    @After
    fun tearDown() {
        AppStart.reset()
    }

    @Test
    fun anAppLaunchedThreeTimesIsRankedMostUsedAndSmartSortedFirstAtTheNextRefresh() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertEquals(listOf("Mail", "Maps", "Notes"), AppDrawerJobsTest.labels(home.get()))
        launchMapsThreeTimesAndRank(home)
        val koin = GlobalContext.get()
        val ranked = koin.get<LauncherModel>().prefsHelper
        idleUntil { ranked.isNotEmpty() }
        val maps = koin.get<SearchScreen>().currentScreen.items
            .mapNotNull { (it as? ListRow)?.item as? AppEntry }.single { it.title == "Maps" }
        assertEquals(listOf(maps.key), ranked.map { (it as IconFile).key })
        // Smart sort (on unless switched off) puts the most used app first among its section's apps in the drawer.
        idleUntil { AppDrawerJobsTest.labels(home.get()).first() == "Maps" }
        assertEquals(listOf("Maps", "Mail", "Notes"), AppDrawerJobsTest.labels(home.get()))
    }

    @Test
    fun withSmartSortSwitchedOffOnTheProductivityPageTheDrawerStaysAlphabeticalAfterLaunches() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        AppDrawerJobsTest.labels(home.get())
        app.core.SettingsLauncher().openSettings(home.get(), null, dralalio.launcher.settings.SettingsScreen.PRODUCTIVITY)
        val settings = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity::class.java,
            shadowOf(home.get()).nextStartedActivity).setup().get()
        dralalio.launcher.settings.SettingsPagesTest.clickRow(settings, "dralalio.launcher.key.SMART_SORT")
        settings.finish()
        launchMapsThreeTimesAndRank(home)
        val ranked = GlobalContext.get().get<LauncherModel>().prefsHelper
        idleUntil { ranked.isNotEmpty() }
        // Maps is ranked most used, but the drawer's list keeps the alphabetical order, and so does the drawer.
        assertEquals(listOf("Mail", "Maps", "Notes"),
            GlobalContext.get().get<app.core.SmartSortList>().sortedItems.map { (it as AppEntry).title })
        assertEquals(listOf("Mail", "Maps", "Notes"), AppDrawerJobsTest.labels(home.get()))
    }

    /** Maps launched three times (once from its row), then the ranking that the home screen's resume runs two hours on. */
    private fun launchMapsThreeTimesAndRank(home: org.robolectric.android.controller.ActivityController<HomeActivity>) {
        val koin = GlobalContext.get()
        // Maps, launched from its row, after two launches of it a quarter of an hour apart that the test writes itself. The
        // row is the list's holder of Maps' current row (the start's own ranking has the drawer load again, and a row
        // that leaves stays on the list while it animates out).
        val list = home.get().tileGridController.recyclerView
        var holder: androidx.recyclerview.widget.RecyclerView.ViewHolder? = null
        idleUntil {
            val position = koin.get<SearchScreen>().items.indexOfFirst { ((it as? ListRow)?.item as? AppEntry)?.title == "Maps" }
            holder = if (position < 0) null else list.findViewHolderForAdapterPosition(position)
            holder != null
        }
        (row(holder!!.itemView, "Maps").parent as View).performClick()
        idleUntil { launches(koin.get()) == 1L }
        DbUtil.performBlocking(koin.get<Database>(), false, false) { c ->
            c.prepare("INSERT INTO Oc (date, item_id, item_type, flags) SELECT date - ?, item_id, item_type, flags FROM Oc")
                .use { s -> s.bindLong(1, 15 * 60_000L); s.step() }
            c.prepare("INSERT INTO Oc (date, item_id, item_type, flags) SELECT MIN(date) - ?, item_id, item_type, flags FROM Oc")
                .use { s -> s.bindLong(1, 15 * 60_000L); s.step() }
        }
        // The next ranking is due two hours after the one at the start; the home screen's resume runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2))
        home.pause().resume()
    }

    private fun launches(database: Database): Long = DbUtil.performBlocking(database, true, false) { c ->
        c.prepare("SELECT COUNT(*) FROM Oc").use { s -> s.step(); s.getLong(0) }
    }

    private fun idleUntil(condition: () -> Boolean) {
        for (i in 0 until 500) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun row(view: View, label: String): TextView {
        if (view is TextView && view.text.toString() == label) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) runCatching { return row(view.getChildAt(i), label) }
        throw NoSuchElementException(label)
    }

    private fun row(activity: HomeActivity, label: String): TextView = row(activity.tileGridController.recyclerView, label)
}
