package dralalio.launcher.onboarding

import android.content.Context
import android.os.Looper
import app.core.AppUpdateChecker
import app.core.BindingPair
import app.core.EventBus
import app.core.MessageKey
import app.core.RemoteConfig
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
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

/** The app update tip as the start offers it with the home tips (AppUpdateChecker), over the Play app update library. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class UpdateTipStartTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = AppStart.reset()

    private fun tipShown(bus: EventBus) = bus.subscriptions.any { (it as BindingPair).first == MessageKey.NEW_UPDATE_AVAILABLE }

    @Test
    fun noUpdateAnsweredLeavesTheTipAwayAndAnUpdateThirtyDaysStaleShowsIt() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val koin = GlobalContext.get()
        val bus = koin.get<EventBus>()
        // No store answers here and the remote flag is unset: the start's check offers no tip.
        assertFalse(tipShown(bus))

        // Installed from the Play store, the flag on, and the store answering an update 30 days stale.
        koin.get<RemoteConfig>().values["allow_showing_update_tip"] = "true"
        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, "com.android.vending", "com.android.vending")
        val store = FakeAppUpdateManager(context)
        store.setUpdateAvailable(1700)
        store.setClientVersionStalenessDays(30)
        koin.declare<AppUpdateManager>(store)
        val check = MainScope().launch { koin.get<AppUpdateChecker>().showUpdateTipIfNeeded() }
        for (i in 0 until 400) {
            if (!check.isActive) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(tipShown(bus))
    }
}
