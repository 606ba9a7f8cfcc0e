/*
 * Builds a LockScreenActionController over real shared preferences and do-nothing collaborators,
 * then checks two reads: whether the system lists the lock screen accessibility service, and
 * whether the workaround preference is on. Each controller is built before its setting changes, so
 * the later answers show that the value is read when asked.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import dralalio.launcher.lock_screen.LockScreenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lock screen action: the accessibility service it locks through, and the shell workaround that the settings switch. */
@RunWith(RobolectricTestRunner::class)
class LockScreenActionControllerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A separate preferences file keeps these values apart from the app's own.
     */
    private val preferences = context.getSharedPreferences("lock_screen_test", Context.MODE_PRIVATE)

    private fun controller() = LockScreenActionController(
        context,
        preferences,
        object : OnboardingRepository {
            // Onboarding is stubbed: listeners are ignored and private space reports off.
            override fun register(listener: OnboardingEventListener) {}
            override fun isPrivateSpaceEnabled() = false
        },
        object : AppScope, CoroutineScope by CoroutineScope(Dispatchers.Unconfined) {},
        object : FeatureScheduler {},
    )

    @Test
    fun locksThroughTheServiceOnlyWhileTheSystemListsIt() {
        val controller = controller()
        assertFalse(controller.isAccessibilityServiceEnabled())
        val service = ComponentName(context, LockScreenService::class.java).flattenToString()
        // The setting is a colon-separated list with the service placed second, so it must be
        // found among the entries and not only as the first one.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "other/.Service:$service")
        assertTrue(controller.isAccessibilityServiceEnabled())
    }

    @Test
    fun theWorkaroundFollowsItsSetting() {
        val controller = controller()
        assertFalse(controller.useWorkaround)
        // commit writes at once, so the next read sees true.
        preferences.edit().putBoolean(LockScreenActionController.USE_LOCK_SCREEN_WORKAROUND_KEY, true).commit()
        assertTrue(controller.useWorkaround)
        // The stored action flag alone does not enable the action before it is switched on.
        assertFalse(controller.lockScreenActionEnabled)
    }
}
