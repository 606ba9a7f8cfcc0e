package dralalio.launcher.notification

import android.widget.TextView
import app.core.MessageKey
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.onboarding.TipButtonsStartTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The notification onboarding's card on a home whose notification dots are on without notification access. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NotificationOnboardingCardStartTest.WithDots::class)
class NotificationOnboardingCardStartTest {

    @After
    fun tearDown() {
        AppStart.reset()
    }

    /** The card shows over the apps from the start; its Great button opens the system's notification access settings. */
    @Test
    fun theNoPermissionCardShowsOverTheAppsAndItsButtonOpensTheNotificationAccessSettings() {
        val home = TipButtonsStartTest.startHome()
        val holder = TipButtonsStartTest.card(home.get(), MessageKey.NOTIFICATION_NO_PERMISSION)
        assertEquals(home.get().getString(R.string.notification_onboarding_title),
            holder.itemView.findViewById<TextView>(R.id.content_text_view).text.toString())
        assertEquals(home.get().getString(R.string.button_great), holder.button.text.toString())

        holder.button.performClick()
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.action)
    }

    /** The sample device whose user has turned notification dots on and not granted the launcher notification access. */
    class WithDots : InstalledApps.Application() {
        override fun onCreate() {
            getSharedPreferences("dralalio.launcher_preferences", 0).edit()
                .putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit()
            super.onCreate()
        }
    }
}
