package dralalio.launcher.notification

import android.content.Intent
import android.widget.TextView
import app.core.AppEntry
import app.core.FavoriteItem
import app.core.HomeTileTipHolder
import app.core.ListRow
import app.core.MessageKey
import app.core.SearchScreen
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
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
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        val search = GlobalContext.get().get<SearchScreen>()
        val card = { search.items.indexOfFirst { (it as? FavoriteItem)?.favorite == MessageKey.NOTIFICATION_NO_PERMISSION } }
        val firstApp = { search.items.indexOfFirst { (it as? ListRow)?.item is AppEntry } }
        val list = home.get().tileGridController.recyclerView
        idleUntil { card() >= 0 && firstApp() >= 0 }
        assertTrue(search.items.toString(), card() in 0 until firstApp())
        list.scrollToPosition(card())
        idleUntil { list.findViewHolderForAdapterPosition(card()) != null }
        val holder = list.findViewHolderForAdapterPosition(card()) as HomeTileTipHolder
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
