/*
 * Each test drives WorkScheduler against a WorkManager that runs on a single-thread executor. The
 * worker's result is read from a test-only preferences file, which the Koin module hands out as
 * the SharedPreferences. runWorkerInstalledDaysAgo sets the package's first install time, enqueues
 * the worker and checks that it is scheduled. It then polls until the worker finishes, and each
 * test reads the logged milestone back from the preferences.
 */
package dralalio.launcher.analytics

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.core.WorkName
import app.core.WorkScheduler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** The retention-events worker, enqueued by WorkScheduler under WorkManager as the app does. */
@RunWith(RobolectricTestRunner::class)
class RetentionEventsWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This file is separate from the app's preferences file. setUp makes it the container's
     * SharedPreferences, so the worker's writes land here and start empty in each test.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences("retention-test", Context.MODE_PRIVATE)
    private val key = "dralalio.launcher.key.LAST_LOGGED_RETENTION_DAY"

    @Before
    fun setUp() {
        // The container holds just these three definitions. stopKoin in tearDown lets the next
        // test start it again.
        startKoin {
            modules(module {
                single { preferences }
                single { context }
                single { LazyHelper(context) }
            })
        }
        // Any delegate an earlier test left is cleared, so initialize installs this test's
        // executor.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
    }

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun runWorkerInstalledDaysAgo(days: Long): WorkInfo.State {
        // The extra hour keeps the time inside the intended day. For 35 days it is now minus 3 027
        // 600 000 ms, which is day 36 when the install day counts as day 1.
        val installed = System.currentTimeMillis() - days * 86_400_000L - 3_600_000L
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).firstInstallTime = installed
        val scheduler = WorkScheduler(context)
        val enqueued = runBlocking {
            // REPLACE supersedes any earlier run under the name, so each call within one test runs
            // the worker anew.
            scheduler.enqueueUniqueOneTimeWork(
                WorkName.RETENTION_EVENTS,
                OneTimeWorkRequest.from(RetentionEventsWorker::class.java),
                ExistingWorkPolicy.REPLACE,
            )
        }
        assertTrue(enqueued.isSuccess)
        assertTrue(runBlocking { scheduler.isWorkScheduled(WorkName.RETENTION_EVENTS) }.getOrThrow())
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // single requires exactly one work under the unique name.
            val state = WorkManager.getInstance(context).getWorkInfosForUniqueWork(WorkName.RETENTION_EVENTS.workTag).get().single().state
            // Past the 10 s deadline, the unfinished state is returned rather than looping
            // forever. The callers' assertions then fail.
            if (state.isFinished || System.currentTimeMillis() > deadline) return state
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun workerLogsTheMilestoneReachedSinceInstall() {
        // 35 days after install (day 36) the highest milestone reached is 30.
        assertEquals(WorkInfo.State.SUCCEEDED, runWorkerInstalledDaysAgo(35))
        assertEquals(30, preferences.getInt(key, 0))
    }

    @Test
    fun onlyTheHighestNewMilestoneIsLoggedAndNeverTwice() {
        // The install day is day 1.
        runWorkerInstalledDaysAgo(0)
        // An install 0 days ago is day 1, itself a milestone, so 1 is stored.
        assertEquals(1, preferences.getInt(key, 0))
        // Day 95 after day 3 was logged: 30 is skipped, 90 logged.
        preferences.edit().putInt(key, 3).commit()
        runWorkerInstalledDaysAgo(94)
        assertEquals(90, preferences.getInt(key, 0))
        // A stored milestone above the one reached is left as it is.
        runWorkerInstalledDaysAgo(1)
        assertEquals(90, preferences.getInt(key, 0))
    }

    @Test
    fun scheduleEnqueuesTheCheckUntilTheLastMilestoneIsLogged() {
        val scheduler = WorkScheduler(context)
        // Both answers are true, so the two schedule calls below differ only in the stored
        // milestone.
        val helper = object : app.core.DefaultLauncherHelper {
            override suspend fun updateShouldPrompt(isDefault: Boolean) = true
            override suspend fun isDralalioDefaultLauncher() = true
        }
        preferences.edit().putInt(key, 90).commit()
        assertTrue(runBlocking { RetentionEventsWorker.schedule(scheduler, preferences, helper) }.isSuccess)
        // With 90 stored, schedule still reports success but leaves no retention check scheduled.
        assertEquals(false, runBlocking { scheduler.isWorkScheduled(WorkName.RETENTION_EVENTS) }.getOrThrow())
        preferences.edit().putInt(key, 3).commit()
        assertTrue(runBlocking { RetentionEventsWorker.schedule(scheduler, preferences, helper) }.isSuccess)
        // With 3 stored, the same call schedules the check.
        assertTrue(runBlocking { scheduler.isWorkScheduled(WorkName.RETENTION_EVENTS) }.getOrThrow())
    }
}
