package dralalio.launcher.onboarding

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import app.core.AppEntry
import app.core.AppUpdateChecker
import app.core.BindingPair
import app.core.EventBus
import app.core.FavoriteItem
import app.core.HomeTileTipHolder
import app.core.ListRow
import app.core.MessageKey
import app.core.RemoteConfig
import app.core.SearchScreen
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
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

        offerUpdate()
        assertTrue(tipShown(bus))
    }

    /**
     * The update card on the home: a swipe stores its dismissal (UPDATE_TIP_DISMISSED, this version, which the check
     * reads), the card goes, and the check files the tip no more.
     */
    @Test
    fun aSwipedUpdateCardGoesAndTheTipIsNotFiledAgain() {
        val home = TipButtonsStartTest.startHome()
        val card = { TipButtonsStartTest.cardIndex(MessageKey.NEW_UPDATE_AVAILABLE) }
        val list = home.get().tileGridController.recyclerView
        offerUpdate()
        val row = TipButtonsStartTest.card(home.get(), MessageKey.NEW_UPDATE_AVAILABLE).itemView
        val start = SystemClock.uptimeMillis()
        for (step in 0..11) list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L,
            if (step == 0) MotionEvent.ACTION_DOWN else if (step == 11) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE,
            10f + minOf(step, 10) * list.width / 10f, row.top + row.height / 2f, 0))
        idleUntil { card() < 0 }
        assertEquals(-1, card())
        assertEquals(1619, GlobalContext.get().get<SharedPreferences>().getInt("dralalio.launcher.key.UPDATE_TIP_DISMISSED", 0))
        offerUpdate()
        assertFalse(tipShown(GlobalContext.get().get()))
    }

    /** Installed from the Play store, the flag on, and the store answering an update 30 days stale; the check runs. */
    private fun offerUpdate() {
        val koin = GlobalContext.get()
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
    }

    /**
     * The start's check runs in its own scope (StartupInitializer), off the main thread, and files the tip from there: the
     * home screen shows its card over the apps, with its text and button.
     */
    @Test
    fun theTipFiledFromTheChecksWorkerShowsAsACardOverTheApps() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
            .newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).get()
        val koin = GlobalContext.get()
        koin.get<RemoteConfig>().values["allow_showing_update_tip"] = "true"
        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, "com.android.vending", "com.android.vending")
        koin.declare<AppUpdateManager>(FakeAppUpdateManager(context).apply { setUpdateAvailable(1700); setClientVersionStalenessDays(30) })
        val updates = koin.get<AppUpdateChecker>()
        updates.scope.launch { updates.showUpdateTipIfNeeded() }

        val search = koin.get<SearchScreen>()
        val card = { search.items.indexOfFirst { (it as? FavoriteItem)?.favorite == MessageKey.NEW_UPDATE_AVAILABLE } }
        val firstApp = { search.items.indexOfFirst { (it as? ListRow)?.item is AppEntry } }
        idleUntil { card() >= 0 && firstApp() >= 0 }
        assertTrue(search.items.toString(), card() in 0 until firstApp())
        val list = home.tileGridController.recyclerView
        list.scrollToPosition(card())
        idleUntil { list.findViewHolderForAdapterPosition(card()) != null }
        val holder = list.findViewHolderForAdapterPosition(card()) as HomeTileTipHolder
        assertEquals(home.getString(R.string.update_prompt_outdated_title), holder.itemView.findViewById<TextView>(R.id.content_text_view).text.toString())
        assertEquals(home.getString(R.string.update_prompt_positive), holder.button.text.toString())
    }
}
