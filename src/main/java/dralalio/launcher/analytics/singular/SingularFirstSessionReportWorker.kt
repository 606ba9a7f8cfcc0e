package dralalio.launcher.analytics.singular

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.SessionReporter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The first session report (SessionReportScheduler.enqueueSessionReport schedules it once, 15
 * minutes ahead): it sends the session whatever the time since install.
 */
class SingularFirstSessionReportWorker(
    context: Context, parameters: WorkerParameters
) : CoroutineWorker(context, parameters), KoinComponent {

    private val sessionReporter: Lazy<SessionReporter> = inject()

    override suspend fun doWork(): Result {
        sessionReporter.value.sendSession(force = true)
        return Result.success()
    }
}
