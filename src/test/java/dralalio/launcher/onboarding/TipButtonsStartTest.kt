package dralalio.launcher.onboarding

import android.content.Intent
import android.provider.Settings
import app.core.AppEntry
import app.core.FavoriteItem
import app.core.HomeTileTipHolder
import app.core.ListRow
import app.core.MessageKey
import app.core.SearchScreen
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The buttons of the onboarding tips' cards on the home, each tapped as a new user taps it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class TipButtonsStartTest {

    @After
    fun tearDown() {
        AppStart.reset()
    }

    /** After "See tips", the notification tip's Enable opens the notification access, as the settings' button does. */
    @Test
    fun notificationOnboardingEnableOpensTheNotificationAccess() {
        val home = startHome()
        card(home.get(), MessageKey.ONBOARDING_BUNDLE).button.performClick()
        card(home.get(), MessageKey.NOTIFICATION_ONBOARDING).button.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil { app.peekNextStartedActivity() != null }
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, app.nextStartedActivity?.action)
    }

    companion object {
        /** The home started as RunApp starts it, then shown by the HOME intent. */
        fun startHome(): ActivityController<HomeActivity> {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
            home.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
            return home
        }

        /** The index of [key]'s card in the home's list, or -1 while it has none. */
        fun cardIndex(key: MessageKey): Int =
            GlobalContext.get().get<SearchScreen>().items.indexOfFirst { (it as? FavoriteItem)?.favorite == key }

        /** [key]'s card over the apps, waited for and scrolled to, laid out. */
        fun card(home: HomeActivity, key: MessageKey): HomeTileTipHolder {
            val search = GlobalContext.get().get<SearchScreen>()
            val firstApp = { search.items.indexOfFirst { (it as? ListRow)?.item is AppEntry } }
            idleUntil { cardIndex(key) >= 0 && firstApp() >= 0 }
            assertTrue(search.items.toString(), cardIndex(key) in 0 until firstApp())
            val list = home.tileGridController.recyclerView
            list.scrollToPosition(cardIndex(key))
            idleUntil { list.findViewHolderForAdapterPosition(cardIndex(key)) is HomeTileTipHolder }
            return list.findViewHolderForAdapterPosition(cardIndex(key)) as HomeTileTipHolder
        }
    }
}
