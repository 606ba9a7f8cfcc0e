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
import app.core.ServerHosts
import app.core.WorkName
import app.core.WorkScheduler
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.analytics.singular.SingularFirstSessionReportWorker
import dralalio.launcher.analytics.singular.SingularSessionReportWorker
import dralalio.launcher.devserver.BackendStandIn
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.Executors

/** The attribution sessions of the started program: the session report workers post them to the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class AttributionSessionStartTest {
    /**
     * This is the application instance, an InstalledApps.Application, so the sample apps and the
     * finished onboarding are in place before the program starts.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        AppStart.reset()
        // WorkManager keeps its first instance for the process: the next test must not find this one's work.
        WorkManager.getInstance(context).run { cancelAllWork().result.get(); pruneWork().result.get() }
        // Clearing the delegate lets the next test's WorkManager.initialize install a new instance
        // instead of being refused as a second initialization.
        WorkManagerImpl.setDelegate(null)
        System.clearProperty(ServerHosts.PROPERTY)
    }

    /** Starts the program on a device where the store installed this app, and runs [worker] once under WorkManager as [name]. */
    private fun runReport(name: WorkName, worker: Class<out androidx.work.ListenableWorker>, before: () -> Unit = {}): WorkInfo.State? {
        // The delegate is cleared again before initializing. The single-thread executor runs the
        // worker off the test thread, which polls below.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, "com.android.vending", "com.android.vending")
        // The before block runs after the home screen's start has done its own work and before the
        // enqueue, so the worker reads the values it writes.
        before()
        runBlocking {
            // KEEP leaves any work already enqueued under this name in place rather than replacing
            // it.
            GlobalContext.get().get<WorkScheduler>().enqueueUniqueOneTimeWork(name, OneTimeWorkRequest.from(worker), ExistingWorkPolicy.KEEP)
        }
        var state: WorkInfo.State? = null
        // Polls up to 500 times with 20 ms sleeps, about 10 s in all, and idles the main looper
        // each round so anything posted there can run. If the work never finishes, the last state
        // is returned and fails the assertion.
        for (i in 0 until 500) {
            state = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name.workTag)
                .get().singleOrNull()?.state
            if (state?.isFinished == true) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state
    }

    @Test
    fun theFirstSessionReportPostsTheSessionToTheBackend() {
        BackendStandIn.start(File("target/test-served")).use { servers ->
            System.setProperty(ServerHosts.PROPERTY, servers.base)
            // The first session report, as SessionReportScheduler.enqueueSessionReport enqueues it (without its delay).
            assertEquals(WorkInfo.State.SUCCEEDED, runReport(WorkName.SNG_FIRST_SESSION_REPORT, SingularFirstSessionReportWorker::class.java))
            val session = servers.attributionRequests.single().toString()
            // The request's text serves as the assertion message, so a failure shows what was
            // posted.
            assertEquals(session, true, session.contains(context.packageName))
        }
    }

    @Test
    fun theDailySessionReportSendsNothingOnceTheFirst14DaysArePast() {
        BackendStandIn.start(File("target/test-served")).use { servers ->
            System.setProperty(ServerHosts.PROPERTY, servers.base)
            // The stored start is 15 × 86 400 000 ms = 1 296 000 000 ms before now, one day past
            // the 14. The worker still succeeds but must post nothing.
            val state = runReport(WorkName.SNG_DAILY_SESSION_REPORT, SingularSessionReportWorker::class.java) {
                // The daily reports began 15 days ago.
                GlobalContext.get().get<SharedPreferences>().edit()
                    .putLong("dralalio.launcher.key.SITS", System.currentTimeMillis() - 15 * 86_400_000L).commit()
            }
            assertEquals(WorkInfo.State.SUCCEEDED, state)
            assertEquals(0, servers.attributionRequests.size)
        }
    }
}
