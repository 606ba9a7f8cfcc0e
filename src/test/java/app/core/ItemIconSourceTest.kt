package app.core

import android.content.pm.LauncherApps
import android.os.Process
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * An app shortcut item (a shortcut config activity) and an app's package entry draw their icons (LauncherSuspendLambda
 * 7 and 8): their own icon, the activity's (LauncherActionCoroutine2 12) or the application's (13), rendered by the
 * container's icon loader. No screen of the started program lists them yet, so they are made here with its parts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class ItemIconSourceTest {
    @After
    fun tearDown() = AppStart.reset()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAppShortcutItemAndAnAppEntryDrawTheirOwnIcons() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val context = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        val base = koin.get<ItemParams>()
        val params = ItemParams(context, base.iconCache, base.settings, base.storage, base.userCache, base.database, koin.get<IconLoader>())
        val activity = context.getSystemService(LauncherApps::class.java).getActivityList("org.example.maps", Process.myUserHandle())[0]
        val shortcut = AppShortcutItem(activity, 0, params)
        val app = AppLoadEntry(activity.applicationInfo, context.packageManager, Process.myUserHandle(), params, LabelKeys())
        runBlocking {
            assertTrue(shortcut.createIcon(context, false) is IconBitmap)
            assertTrue(app.createIcon(context, false) is IconBitmap)
        }
    }
}
