package dralalio.launcher.analytics

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.core.FolderManager
import app.core.ServerHosts
import app.core.UsageRange
import app.core.WorkName
import app.core.WorkScheduler
import app.core.loadStats
import android.content.SharedPreferences
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.devserver.BackendStandIn
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.usage.report.UsageReportUploadWorker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.Executors

/** Usage tracking in the started program: a screen session is recorded, and the usage report carries it to the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class UsageReportStartTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        AppStart.reset()
        // WorkManager keeps its first instance for the process: the next test must not find this one's work.
        WorkManager.getInstance(context).run { cancelAllWork().result.get(); pruneWork().result.get() }
        WorkManagerImpl.setDelegate(null)
        System.clearProperty(ServerHosts.PROPERTY)
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun aScreenSessionIsRecordedAndUploadedInTheUsageReport() {
        BackendStandIn.start(File("target/test-served")).use { servers ->
            System.setProperty(ServerHosts.PROPERTY, servers.base)
            WorkManagerImpl.setDelegate(null)
            WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
            Robolectric.buildActivity(HomeActivity::class.java).setup()
            val sessions = GlobalContext.get().get<FolderManager>()
            // The user unlocks the phone, then turns the screen off.
            context.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
            idle()
            Thread.sleep(50)
            context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
            var recorded = 0
            for (i in 0 until 200) {
                idle()
                recorded = runBlocking { sessions.loadStats(UsageRange(0, Long.MAX_VALUE)) }.size
                if (recorded > 0) break
            }
            assertEquals(1, recorded)
            // The usage report's upload, as the one-time report work runs it.
            runBlocking {
                GlobalContext.get().get<WorkScheduler>().enqueueUniqueOneTimeWork(WorkName.USAGE_REPORT_UPLOAD_ONE_TIME,
                    OneTimeWorkRequest.from(UsageReportUploadWorker::class.java), ExistingWorkPolicy.REPLACE)
            }
            var state: WorkInfo.State? = null
            for (i in 0 until 500) {
                state = WorkManager.getInstance(context).getWorkInfosForUniqueWork(WorkName.USAGE_REPORT_UPLOAD_ONE_TIME.workTag)
                    .get().singleOrNull()?.state
                if (state?.isFinished == true) break
                idle()
            }
            assertEquals(WorkInfo.State.SUCCEEDED, state)
            val activities = servers.usageReports.single()["activities"].toString()
            assertEquals(activities, true, activities.contains("\"type\":1"))
        }
    }

    @Test
    fun aReportTheBackendDoesNotTakeIsTriedAgainFromTheSameStart() {
        // No backend answers (the servers' root names a closed port).
        System.setProperty(ServerHosts.PROPERTY, "http://127.0.0.1:9")
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        runBlocking {
            GlobalContext.get().get<WorkScheduler>().enqueueUniqueOneTimeWork(WorkName.USAGE_REPORT_UPLOAD_ONE_TIME,
                OneTimeWorkRequest.from(UsageReportUploadWorker::class.java), ExistingWorkPolicy.REPLACE)
        }
        var info: WorkInfo? = null
        for (i in 0 until 500) {
            info = WorkManager.getInstance(context).getWorkInfosForUniqueWork(WorkName.USAGE_REPORT_UPLOAD_ONE_TIME.workTag)
                .get().singleOrNull()
            if (info != null && (info.state.isFinished || info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0)) break
            idle()
        }
        assertEquals(WorkInfo.State.ENQUEUED, info!!.state)
        assertEquals(1, info.runAttemptCount)
        // The next report starts where this one did.
        assertFalse(GlobalContext.get().get<SharedPreferences>().contains("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME"))
    }
}
