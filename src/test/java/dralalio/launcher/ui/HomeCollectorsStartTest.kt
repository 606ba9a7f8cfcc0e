/*
 * Starts the home activity under Robolectric and drives its collectors by changing values they
 * watch: a shared preference for landscape mode and the home state's theme-change flag. A local
 * idleUntil advances the paused main looper step by step, then asserts at the end. A condition
 * that never holds therefore fails the test instead of passing silently.
 */
package dralalio.launcher.ui

import android.content.ComponentName
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Looper
import app.core.AppConfig2
import app.core.ConsentSettings
import app.core.HomeUiState
import app.core.LANDSCAPE_MODE_KEY
import app.core.LauncherPromptManager
import app.core.RemoteConfig
import app.core.SuspendRunner
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The home screen's collectors (RatePromptAction) from the started program. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class HomeCollectorsStartTest {
    @After
    fun tearDown() {
        AppStart.reset()
    }

    /**
     * Each try runs 20 ms of the main looper's paused clock, then sleeps 10 ms of real time so
     * that background threads can post their results. At most 300 tries give 6 s of looper time
     * and about 3 s of sleep. The final assert evaluates the condition once more.
     */
    private fun idleUntil(condition: () -> Boolean) {
        for (i in 0 until 300) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun theLandscapeSettingChangedWhileTheHomeScreenShowsReachesItsTileGrid() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Runs everything queued so the initial value is settled before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Starting from false shows that the wait below sees a change, not a default.
        assertFalse(home.tileGridController.showLandscapePinnedItems)
        // commit writes synchronously, so the preference is already stored when the wait begins.
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean(LANDSCAPE_MODE_KEY, true).commit()
        idleUntil { home.tileGridController.showLandscapePinnedItems }
    }

    @Test
    fun aThemeChangeThatWaitsForItsAnimationAsksForTheReviewFlow() {
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = screen.get()
        // The app is not the device's home app (HOME resolves elsewhere: its entry is off), as the home screen's check on
        // its next resume finds (a check from the start, made before, has ended by then), and the remote configuration
        // shows the prompt after a theme change.
        home.packageManager.setComponentEnabledSetting(ComponentName(home, HomeActivity::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        val remote = GlobalContext.get().get<AppConfig2>() as RemoteConfig
        remote.values["rate_prompt_themes_probability"] = "1"
        remote.values["show_rate_prompt"] = "true"
        remote.values["block_prompt_for_new_users_time_span_days"] = "0"
        // Pausing and resuming runs the home screen's resume-time check again, now that the
        // component is disabled.
        screen.pause().resume()
        idleUntil { !(GlobalContext.get().get<ConsentSettings>() as LauncherPromptManager).isDefaultLauncher }
        val prompt = GlobalContext.get().get<SuspendRunner>()
        (home.homeState as HomeUiState).themeChangePending.value = true
        // The flag set above is the trigger. Once the review info's lazy value has been created,
        // the flag is expected back at false.
        idleUntil { prompt.lazyReviewInfo.isInitialized() }
        assertFalse((home.homeState as HomeUiState).themeChangePending.value)
    }
}
