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
import android.widget.TextView
import app.core.ActivityTask
import app.core.BatchSettings
import app.core.ItemStore
import app.core.ItemStoreImpl
import app.core.LayoutStore
import app.core.LockScreenActionController
import app.core.OnboardingController
import app.core.Navigator
import app.core.OverviewLayout
import app.core.SearchScreen
import app.core.ShortcutLoader
import app.core.TaskRunner
import app.core.WidgetRepository
import app.core.WidgetRepositoryImpl
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.ui.HomeActivity
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast

/**
 * The started program's container gives the services that its code looks up as the classes that their callers take
 * (issue 21).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class ContainerDefinitionsStartTest {

    @After
    fun tearDown() = AppStart.reset()

    @Test
    fun theNavigatorThatTheDefinitionsTakeIsTheStartedScreenTracker() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val koin = GlobalContext.get()
        assertSame(koin.get<BatchSettings>(), koin.get<Navigator>())
    }

    @Test
    fun theOverviewLayoutTakesTheShortcutLoaderThatTheDatabaseHolderKeyFiles() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val koin = GlobalContext.get()
        assertSame(koin.get<ShortcutLoader>(), koin.get<OverviewLayout>().databaseHolder)
    }

    @Test
    fun theWidgetWidthCommandSizesTheStoredWidgets() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val repository = storeWidget()
        runCommand(home, "/widget_width.30.l")
        val widget = repository.widgetState.widgets.single()
        assertEquals(30, widget.widthPercent)
        assertEquals(0x40, widget.flags and 0x40)
    }

    @Test
    fun theWidgetPaddingCommandSetsThePaddingAboveTheWidgetsAndTheirHeight() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val repository = storeWidget()
        runCommand(home, "/widget_padding.12.300")
        assertEquals(12, GlobalContext.get().get<LayoutStore>().top)
        assertEquals(300, repository.widgetState.widgets.single().maxHeight)
    }

    /** A widget stored as the widget host stores one, and the container's widget repository once it holds it. */
    private fun storeWidget(): WidgetRepositoryImpl {
        val koin = GlobalContext.get()
        val info = AppWidgetProviderInfo().apply {
            provider = ComponentName("org.example.clock", "org.example.clock.Widget")
            providerInfo = ActivityInfo().apply { applicationInfo = ApplicationInfo() }
        }
        val store = koin.get<ItemStore>() as ItemStoreImpl
        Executors.newSingleThreadExecutor().submit { store.addWidget(info, 7, false, "Clock") }.get()
        val repository = koin.get<WidgetRepository>() as WidgetRepositoryImpl
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (repository.widgetState.widgets.isNotEmpty()) break
            Thread.sleep(10)
        }
        return repository
    }

    @Test
    fun theDeviceUuidCommandShowsTheDevicesRegistration() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val id = "0f8fad5b-d9cb-469f-a165-70867728950e"
        GlobalContext.get().get<SharedPreferences>().edit().putString("dralalio.launcher.key.DEVICE_ID", id).commit()
        runCommand(home, "/get_device_uuid")
        val shown = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(shown.isShowing)
        assertEquals(id, shown.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun theLockScreenWorkaroundCommandTurnsTheLockScreenActionsWorkaroundOn() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val controller = GlobalContext.get().get<LockScreenActionController>()
        assertFalse(controller.useWorkaround)
        runCommand(home, "/lock_screen_workaround")
        assertTrue(controller.useWorkaround)
    }

    @Test
    fun theLabFeaturesCommandShowsTheOnboardingBundleAgain() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val koin = GlobalContext.get()
        koin.get<OnboardingController>().setFlag(true, 64L)
        runCommand(home, "/disable_lab_features")
        assertEquals(0L, koin.get<SharedPreferences>().getLong("dralalio.launcher.key.ONBOARDING_FLAGS", -1L) and 64L)
    }

    @Test
    fun theWorkSectionCommandRefusesWithoutAWorkProfile() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runCommand(home, "/show_work_section")
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("You need to have a work profile to use this command",
            error.findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(GlobalContext.get().get<SharedPreferences>().contains("dralalio.launcher.key.SHOW_WORK_SECTION"))
    }

    @Test
    fun theUsageDataCommandsNeedTheWellbeingOptIn() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runCommand(home, "/reset_usage_data")
        assertEquals("Command unavailable without having opted into the Digital Wellbeing Initiative",
            ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theDefaultLauncherCommandAsksTheSystemForTheHomeRole() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runCommand(home, "/set_default_launcher")
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        assertEquals(RoleManager.ROLE_HOME, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME))
    }

    /** Types a secret command into the started home screen's search and confirms it. */
    private fun runCommand(home: HomeActivity, command: String) {
        val search = GlobalContext.get().get<SearchScreen>()
        search.logSearchOpened(3)
        TaskRunner(4, ActivityTask(command, home, search, null, null)).run()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
