/*
 * Runs the still-default report worker once under a real WorkManager, after starting the home
 * screen and making HomeActivity the preferred home activity. The test sets the
 * last-set-as-default time to eight days and one hour ago and the last reported day to 1, enqueues
 * the worker, and polls until the work finishes. It then expects success, a stored day of 7, and
 * the 3-day and 7-day events logged once each, in that order.
 */
package dralalio.launcher.analytics

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.core.StillDefaultReportWorker
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.ui.HomeActivity
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The still-default report (BackgroundTaskLambda 9) as WorkManager runs it in the started program. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class StillDefaultReportStartTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Each cancel and prune is waited on, so no work records reach the next test. Clearing the
     * delegate makes the next getInstance return the default instance.
     */
    @After
    fun tearDown() {
        AppStart.reset()
        WorkManager.getInstance(context).run { cancelAllWork().result.get(); pruneWork().result.get() }
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun eightDaysAsTheDefaultHomeAppReportTheDaysReachedOnce() {
        // The delegate is cleared first so that getInstance below returns the instance set up
        // here. The single-thread executor runs the worker off the main thread, which is why the
        // loop sleeps.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) }
        // This preferred activity makes the package manager resolve the HOME intent to
        // HomeActivity, so this launcher is the default home app.
        context.packageManager.addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, null, ComponentName(context, HomeActivity::class.java))
        val preferences = GlobalContext.get().get<SharedPreferences>()
        // 8 × 86 400 000 ms + 3 600 000 ms puts the date eight whole days and one hour back.
        // commit writes the values before the work is enqueued.
        preferences.edit().putLong("dralalio.launcher.key.LAST_SET_AS_DEFAULT_DATE", System.currentTimeMillis() - 8 * 86_400_000L - 3_600_000L)
            .putInt(StillDefaultReportWorker.LAST_REPORTED_DAY, 1).commit()
        val workManager = WorkManager.getInstance(context)
        val request = OneTimeWorkRequest.from(StillDefaultReportWorker::class.java)
        workManager.enqueue(request)
        var state: WorkInfo.State? = null
        // The loop runs at most 500 rounds of 20 ms, about 10 s. If the work never finishes, state
        // stays unfinished and the first assertion fails.
        for (i in 0 until 500) {
            state = workManager.getWorkInfoById(request.id).get()?.state
            if (state?.isFinished == true) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // With day 1 already reported, only days 3 and 7 are reported within eight days, and the
        // stored day becomes 7, not 8.
        assertEquals(7, preferences.getInt(StillDefaultReportWorker.LAST_REPORTED_DAY, 0))
        val reported = ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { it.startsWith("launcher_still_default") }
        assertEquals(listOf("launcher_still_default_after_3d", "launcher_still_default_after_7d"), reported)
    }
}
