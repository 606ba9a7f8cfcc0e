/*
 * Starts HomeActivity and checks, through the global Koin container, that definitions share
 * instances and that the search screen's secret commands reach the services they change.
 * runCommand runs a command through TaskRunner and ActivityTask against the container's
 * SearchScreen, then confirms the AlertDialog it shows. storeWidget stores a widget off the main
 * thread and reloads WidgetRepositoryImpl until the widget shows up in its state. Updated writes
 * an older VERSION_NAME before the application starts, so one test can follow the upgrade path and
 * then a second, ordinary start. Each test ends with AppStart.reset.
 */
package dralalio.launcher.core.startup

import android.app.AlertDialog
import android.app.role.RoleManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.core.ActivityTask
import app.core.AppInitializer
import app.core.BatchSettings
import app.core.ChangelogPresenter
import app.core.ItemStore
import app.core.ItemStoreImpl
import app.core.LayoutStore
import app.core.Navigator
import app.core.OverviewLayout
import app.core.SearchScreen
import app.core.ServiceStateSync
import app.core.ServiceStateSyncLite
import app.core.ShortcutLoader
import app.core.StateControllerLite
import app.core.TaskRunner
import app.core.WidgetRepository
import app.core.WidgetRepositoryImpl
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.SheetRows
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The started program's container gives the services that its code looks up as the classes that their callers take.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class ContainerDefinitionsStartTest {

    /**
     * Resets the start so that each test builds its own container.
     */
    @After
    fun tearDown() = AppStart.reset()

    @Test
    fun theNavigatorThatTheDefinitionsTakeIsTheStartedScreenTracker() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val koin = GlobalContext.get()
        // assertSame means one instance is served under both types, not two equal ones.
        assertSame(koin.get<BatchSettings>(), koin.get<Navigator>())
    }

    @Test
    fun theOverviewLayoutTakesTheShortcutLoaderThatTheDatabaseHolderKeyFiles() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val koin = GlobalContext.get()
        // The layout's databaseHolder field must be the very loader the container serves.
        assertSame(koin.get<ShortcutLoader>(), koin.get<OverviewLayout>().databaseHolder)
    }

    @Test
    fun theWidgetWidthCommandSizesTheStoredWidgets() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val repository = storeWidget()
        // The command's parts are separated by dots. Afterwards the stored widget has widthPercent
        // 30 and bit 0x40 set in its flags.
        runCommand(home, "/widget_width.30.l")
        val widget = repository.widgetState.widgets.single()
        assertEquals(30, widget.widthPercent)
        // Masking with 0x40 checks only that bit, so other flags set on the widget do not matter.
        assertEquals(0x40, widget.flags and 0x40)
    }

    @Test
    fun theWidgetPaddingCommandSetsThePaddingAboveTheWidgetsAndTheirHeight() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val repository = storeWidget()
        // From this command, 12 ends up as LayoutStore.top and 300 as the stored widget's
        // maxHeight.
        runCommand(home, "/widget_padding.12.300")
        assertEquals(12, GlobalContext.get().get<LayoutStore>().top)
        assertEquals(300, repository.widgetState.widgets.single().maxHeight)
    }

    /** A widget stored as the widget host stores one, and the container's widget repository once it holds it. */
    private fun storeWidget(): WidgetRepositoryImpl {
        val koin = GlobalContext.get()
        // The info gets a provider component and an ActivityInfo with an empty ApplicationInfo, so
        // neither is null when the store reads them.
        val info = AppWidgetProviderInfo().apply {
            provider = ComponentName("org.example.clock", "org.example.clock.Widget")
            providerInfo = ActivityInfo().apply { applicationInfo = ApplicationInfo() }
        }
        val store = koin.get<ItemStore>() as ItemStoreImpl
        // addWidget runs on a separate single thread. get() waits for it and rethrows any failure
        // wrapped in an ExecutionException.
        Executors.newSingleThreadExecutor().submit { store.addWidget(info, 7, false, "Clock") }.get()
        val repository = koin.get<WidgetRepository>() as WidgetRepositoryImpl
        // The home screen's repository read the widgets when the screen showed; it holds the one stored since once it
        // reloads (off the main thread: a reload under way resumes on it).
        val reload = CoroutineScope(Dispatchers.IO).launch { repository.reloadWidgets() }
        // At most 500 rounds of idling the main looper and sleeping 10 ms, about 5 s. The loop
        // stops once the reload coroutine has completed and the repository holds a widget. Idling
        // is what lets the reload's main-thread part run.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (reload.isCompleted && repository.widgetState.widgets.isNotEmpty()) break
            Thread.sleep(10)
        }
        return repository
    }

    @Test
    fun theDeviceUuidCommandShowsTheDevicesRegistration() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A fixed UUID is committed under DEVICE_ID before the command runs, so the dialog can be
        // compared with it exactly.
        val id = "0f8fad5b-d9cb-469f-a165-70867728950e"
        GlobalContext.get().get<SharedPreferences>().edit().putString("dralalio.launcher.key.DEVICE_ID", id).commit()
        runCommand(home, "/get_device_uuid")
        // After runCommand's confirmation, the latest dialog is the one the command showed.
        val shown = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(shown.isShowing)
        assertEquals(id, shown.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun theDefaultLauncherCommandAsksTheSystemForTheHomeRole() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runCommand(home, "/set_default_launcher")
        // The role request is started for a result, so it is taken from the activity's list of
        // activities started for a result.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        assertEquals(RoleManager.ROLE_HOME, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME))
    }

    /** The app as an update finds it: data of an earlier version (1600) is stored. */
    class Updated : InstalledApps.Application() {
        override fun onCreate() {
            // Written with commit before super.onCreate, so the start already finds version 1600
            // stored and takes the upgrade path.
            getSharedPreferences("dralalio.launcher_preferences", 0).edit().putInt("dralalio.launcher.key.VERSION_NAME", 1600).commit()
            super.onCreate()
        }
    }

    @Test
    @Config(application = Updated::class)
    fun aStartAfterAnUpdateSetsTheSessionInactiveListsTheAppsAndUpgradesOnce() {
        // Polls for about 5 s, until the tile grid has a row whose text is Notes, which shows the
        // app list has been filled.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val notes = { v: View -> v is TextView && v.text.toString() == "Notes" }
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (SheetRows.find(home.tileGridController.recyclerView, notes) != null) break
            Thread.sleep(10)
        }
        assertNotNull(SheetRows.find(home.tileGridController.recyclerView, notes))
        val koin = GlobalContext.get()
        // After the upgrade, started is expected true and mode false.
        val state = koin.get<StateControllerLite>()
        assertTrue(state.started)
        assertFalse(state.mode)
        assertFalse((koin.get<ServiceStateSyncLite>() as ServiceStateSync).sideEffectsChannel.blocked)
        // The upgrade records the app's version and marks the changelog due; the next start is an ordinary one.
        val preferences = koin.get<SharedPreferences>()
        // The version is recorded off the test thread, so the preference is polled for about 5 s
        // until it reads 1619.
        for (i in 0 until 500) {
            if (preferences.getInt("dralalio.launcher.key.VERSION_NAME", 0) == 1619) break
            Thread.sleep(10)
        }
        assertEquals(1619, preferences.getInt("dralalio.launcher.key.VERSION_NAME", 0))
        assertTrue(koin.get<ChangelogPresenter>().pending.value)
        // A second start on the same application finds 1619 already stored, so started is expected
        // to be false this time.
        AppStart.reset()
        AppInitializer.initialize(home.application)
        assertFalse(GlobalContext.get().get<StateControllerLite>().started)
    }

    /** Types a secret command into the started home screen's search and confirms it. */
    private fun runCommand(home: HomeActivity, command: String) {
        // The search screen is logged as opened with 3 before the command runs; the test relies on
        // that call order.
        val search = GlobalContext.get().get<SearchScreen>()
        search.logSearchOpened(3)
        // TaskRunner.run is called directly, so the command runs on the test thread.
        TaskRunner(4, ActivityTask(command, home, search, null, null)).run()
        // Idling shows the dialog the command posted, so its positive button can be clicked.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A second idle runs whatever the confirmation posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
