package dralalio.launcher.analytics

import android.content.Context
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

/** The attribution session of the started program: the first session report's worker posts it to the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class AttributionSessionStartTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        AppStart.reset()
        // WorkManager keeps its first instance for the process: the next test must not find this one's work.
        WorkManager.getInstance(context).run { cancelAllWork().result.get(); pruneWork().result.get() }
        WorkManagerImpl.setDelegate(null)
        System.clearProperty(ServerHosts.PROPERTY)
    }

    @Test
    fun theFirstSessionReportPostsTheSessionToTheBackend() {
        BackendStandIn.start(File("target/test-served")).use { servers ->
            System.setProperty(ServerHosts.PROPERTY, servers.base)
            WorkManagerImpl.setDelegate(null)
            WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
            Robolectric.buildActivity(HomeActivity::class.java).setup()
            // This app was installed from the store.
            shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, "com.android.vending", "com.android.vending")
            // The first session report, as SessionReportScheduler.enqueueSessionReport enqueues it (without its delay).
            runBlocking {
                GlobalContext.get().get<WorkScheduler>().enqueueUniqueOneTimeWork(WorkName.SNG_FIRST_SESSION_REPORT,
                    OneTimeWorkRequest.from(SingularFirstSessionReportWorker::class.java), ExistingWorkPolicy.KEEP)
            }
            var state: WorkInfo.State? = null
            for (i in 0 until 500) {
                state = WorkManager.getInstance(context).getWorkInfosForUniqueWork(WorkName.SNG_FIRST_SESSION_REPORT.workTag)
                    .get().singleOrNull()?.state
                if (state?.isFinished == true) break
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(WorkInfo.State.SUCCEEDED, state)
            val session = servers.attributionRequests.single().toString()
            assertEquals(session, true, session.contains(context.packageName))
        }
    }
}
