package dralalio.launcher.analytics

import android.app.NotificationManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.core.AppEntry
import app.core.BillingRepositoryImpl
import app.core.LauncherModel
import app.core.ListRow
import app.core.PurchasedState
import app.core.SearchScreen
import app.core.UsageBreakerController
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The usage breaker of the started program: once an app has been used for the breaker's first step, it notifies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class UsageBreakerStartTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        AppStart.reset()
    }

    @Test
    fun theUsageBreakerNotifiesOnceAnAppIsUsedForItsFirstStep() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val koin = GlobalContext.get()
        // The usage breaker is a Pro part: the test's own purchase, through the billing stand-in.
        koin.get<BillingRepositoryImpl>().onPurchasesUpdated(PurchasedState)
        // The launcher model's app list, which no file fills yet: the apps that the drawer loaded.
        val search = koin.get<SearchScreen>()
        var apps = emptyList<AppEntry>()
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            apps = search.currentScreen.items.mapNotNull { (it as? ListRow)?.item as? AppEntry }
            if (apps.isNotEmpty()) break
            Thread.sleep(20)
        }
        koin.get<LauncherModel>().list.addAll(apps)
        val controller = koin.get<UsageBreakerController>()
        // The usage breaker on, in its debug mode (steps in seconds instead of minutes).
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.DEBUG_USAGE_BREAKER", true)
            .putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", true).commit()
        shadowOf(Looper.getMainLooper()).idle()
        val tracker = controller.usageBreaker
        assertNotNull(tracker)
        // Mail comes to the front when the breaker starts and stays there.
        shadowOf(context.getSystemService(UsageStatsManager::class.java))
            .addEvent("org.example.mail", tracker!!.timer.timestampUs, UsageEvents.Event.ACTIVITY_RESUMED)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        for (i in 0 until 1000) {
            if (notifications.allNotifications.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("usage-breaker", notifications.allNotifications.single().channelId)
    }
}
