package dralalio.launcher.ui

import android.Manifest
import android.content.SharedPreferences
import app.core.BillingRepositoryImpl
import app.core.HomeWidgetController
import app.core.PurchasedState
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The tiles of a sheet page as the started program shows it (the sheet over the activity, SmallImageViewHolder). */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class SheetTileJobsTest {
    @After
    fun tearDown() = AppStart.reset()

    /** The glance sheet's "Show battery" tile (PreferenceToggleHandler 6) asks, with a preview, and stores the switch. */
    @Test
    fun theGlanceSheetsShowBatteryTileStoresTheSetting() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Battery is a Pro part: the test's own purchase, through the billing stand-in.
        GlobalContext.get().get<BillingRepositoryImpl>().onPurchasesUpdated(PurchasedState)
        val preferences = GlobalContext.get().get<SharedPreferences>()
        SheetRows.click(openGlanceSheet(home.getString(R.string.pref_show_battery)))
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) }
        assertTrue(preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false))
    }

    /** The glance sheet's "Weather" switch (PreferenceToggleHandler 5) asks the permission requester for the location. */
    @Test
    fun theGlanceSheetsWeatherSwitchAsksForTheLocation() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        SheetRows.click(openGlanceSheet(home.getString(R.string.pref_weather)))
        idleUntil { shadowOf(home).lastRequestedPermission != null }
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), shadowOf(home).lastRequestedPermission.requestedPermissions)
    }

    /** The glance sheet's calendar page: "Calendar events" explains the calendar permission, and Enable asks for it. */
    @Test
    fun theGlanceSheetsCalendarEventsTileAsksForTheCalendar() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        GlobalContext.get().get<BillingRepositoryImpl>().onPurchasesUpdated(PurchasedState)
        SheetRows.click(openGlanceSheet(home.getString(R.string.pref_home_widget_calendar)))
        SheetRows.click(home.getString(R.string.pref_calendar_home_events))
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(home).lastRequestedPermission != null }
        assertArrayEquals(arrayOf(Manifest.permission.READ_CALENDAR), shadowOf(home).lastRequestedPermission.requestedPermissions)
    }

    /**
     * Opens the glance sheet (HomeWidgetController.loadEvents) until it shows the row [label], and gives the label: the
     * app shows one dialog at a time (DialogDispatcher.open closes the one shown), so a dialog that the start or a
     * purchase opens late closes the sheet, which is then opened again.
     */
    private fun openGlanceSheet(label: String): String {
        for (i in 0 until 3) {
            GlobalContext.get().get<HomeWidgetController>().loadEvents()
            SheetRows.awaitSheet()
            idleUntil { SheetRows.row(label) != null || SheetRows.sheet() == null }
            if (SheetRows.row(label) != null) break
        }
        return label
    }
}
