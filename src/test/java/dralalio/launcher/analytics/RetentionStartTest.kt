package dralalio.launcher.analytics

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.core.DefaultLauncherHelper
import app.core.LauncherPromptManager
import app.core.StillDefaultReportWorker
import app.core.WorkName
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** The retention events of the started program: becoming the default home app, as the home screen finds when it shows, schedules the check, which logs the milestone reached, and the still-default report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class RetentionStartTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        AppStart.reset()
        // WorkManager keeps its first instance for the process: the next test must not find this one's work.
        WorkManager.getInstance(context).run { cancelAllWork().result.get(); pruneWork().result.get() }
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun becomingTheDefaultHomeAppLogsTheRetentionMilestone() {
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        // That first instance may hold another test's finished retention check: this test reads its own.
        WorkManager.getInstance(context).run { cancelAllWork().result.get(); pruneWork().result.get() }
        // Another home app is the default at first: the home screen's check, as it shows, finds it so.
        val home = IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) }
        val other = ComponentName("org.example.home", "org.example.home.Main")
        shadowOf(context.packageManager).addActivityIfNotPresent(other)
        shadowOf(context.packageManager).addIntentFilterForActivity(other, home)
        context.packageManager.addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, null, other)
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Installed 35 days ago: day 36, whose highest milestone is 30.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).firstInstallTime =
            System.currentTimeMillis() - 35 * 86_400_000L - 3_600_000L
        val prompt = GlobalContext.get().get<DefaultLauncherHelper>() as LauncherPromptManager
        for (i in 0 until 500) {
            if (!prompt.isDefaultLauncher) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(prompt.isDefaultLauncher)
        // Then the user picks this one, and comes back to the home screen.
        context.packageManager.clearPackagePreferredActivities("org.example.home")
        context.packageManager.addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, null,
            ComponentName(context, HomeActivity::class.java))
        screen.pause().stop().restart().start().resume()
        val workManager = WorkManager.getInstance(context)
        var state: WorkInfo.State? = null
        for (i in 0 until 500) {
            state = workManager.getWorkInfosForUniqueWork(WorkName.RETENTION_EVENTS.workTag).get().singleOrNull()?.state
            if (state?.isFinished == true) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        assertNotEquals(0L, prompt.lastSetAsDefaultDate)
        assertEquals(30, GlobalContext.get().get<SharedPreferences>().getInt("dralalio.launcher.key.LAST_LOGGED_RETENTION_DAY", 0))
        // The still-default report's first run waits for its first day.
        assertEquals(listOf(WorkInfo.State.ENQUEUED),
            workManager.getWorkInfosByTag(StillDefaultReportWorker::class.java.name).get().map { it.state })
    }
}
