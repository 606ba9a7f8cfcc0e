package dralalio.launcher.analytics

import android.app.Notification
import android.app.NotificationManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.core.AppEntry
import app.core.BillingRepositoryImpl
import app.core.ItemRow
import app.core.PurchasedState
import app.core.ScreenType
import app.core.SearchScreen
import app.core.SettingsLauncher
import app.core.UsageBreakerController
import app.core.UsageBreakerNotifier2
import app.core.UsageBreakerTrigger
import kotlinx.coroutines.runBlocking
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.settings.SettingsPagesTest
import dralalio.launcher.settings.SettingsScreen
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.SheetRows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The usage breaker of the started program: its settings row opens its page, whose "Select leisure apps" lets the user
 * pick the apps it watches; once one of them has been used for the breaker's first step, it notifies, naming the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class UsageBreakerStartTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        AppStart.reset()
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 1000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun twoLeisureAppsPickedOnItsPageShowCheckedAndOneUsedPastItsFirstStepNotifiesWithTheAppsNameAndIcon() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val koin = GlobalContext.get()
        // The usage breaker is a Pro part: the test's own purchase, through the billing stand-in. It runs in its debug
        // mode (steps in seconds instead of minutes).
        koin.get<BillingRepositoryImpl>().onPurchasesUpdated(PurchasedState)
        koin.get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.DEBUG_USAGE_BREAKER", true)
            .putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", true).commit()
        // Settings, Productivity: the usage breaker's row opens its page.
        SettingsLauncher().openSettings(home, null, SettingsScreen.PRODUCTIVITY)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        SettingsPagesTest.clickRow(settings, "dralalio.launcher.key.ENABLE_USAGE_BREAKER")
        SheetRows.awaitSheet()
        SheetRows.click(home.getString(R.string.select_leisure_apps))
        // The apps' picker on the home screen: Mail and Maps are picked.
        val search = koin.get<SearchScreen>()
        val rows = { (search.currentScreen.items ?: emptyList<Any>()).filterIsInstance<ItemRow>() }
        idleUntil { rows().isNotEmpty() }
        val list = home.tileGridController.recyclerView
        for (app in listOf("Mail", "Maps")) {
            val position = search.currentScreen.items.indexOfFirst { it is ItemRow && (it.item as AppEntry).title == app }
            idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idleUntil { rows().any { (it.item as AppEntry).title == app && it.isChecked } }
        }
        // Each row shows its app's label and icon, and its check: the picked apps checked, Notes not.
        val shown = listOf(Triple("Mail", true, true), Triple("Maps", true, true), Triple("Notes", false, true))
        idleUntil { SheetRows.appRows(list, search.currentScreen.items) == shown }
        assertEquals(shown, SheetRows.appRows(list, search.currentScreen.items))
        val controller = koin.get<UsageBreakerController>()
        assertEquals(listOf("org.example.mail", "org.example.maps"), controller.appUsageList.map { (it as AppEntry).info.packageName })
        val tracker = controller.usageBreaker
        assertNotNull(tracker)
        // Mail comes to the front when the breaker starts and stays there.
        shadowOf(context.getSystemService(UsageStatsManager::class.java))
            .addEvent("org.example.mail", tracker!!.timer.timestampUs, UsageEvents.Event.ACTIVITY_RESUMED)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        idleUntil { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("usage-breaker", notification.channelId)
        assertEquals(context.getString(R.string.usage_breaker_notification_text_specific_app, "Mail"),
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertNotNull(notification.getLargeIcon())
        // Back on the picker goes home, and the home screen stays.
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals(ScreenType.HOME, search.getCurrentScreen())
        assertFalse(home.isFinishing)
    }

    @Test
    fun aBreakForAnAppThatIsNotInstalledNamesNoAppAndDrawsNoIcon() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val notifier = GlobalContext.get().get<UsageBreakerNotifier2>()
        // A minute's use (a Duration's raw value in milliseconds) of a package that no launcher entry has.
        val notification = runBlocking {
            notifier.buildNotification(UsageBreakerTrigger((60_000L shl 1) or 1L, listOf("org.example.gone")), false)
        }
        assertEquals(context.getString(R.string.usage_breaker_notification_text_fallback),
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertNull(notification.getLargeIcon())
    }
}
