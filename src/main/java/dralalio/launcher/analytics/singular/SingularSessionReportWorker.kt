package dralalio.launcher.analytics.singular

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.SessionReporter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The daily session report (SessionReporter.reportDailySession schedules it once a day): it sends
 * the session, which SessionReporter drops once the first install is no longer recent.
 */
class SingularSessionReportWorker(
    context: Context, parameters: WorkerParameters
) : CoroutineWorker(context, parameters), KoinComponent {

    private val sessionReporter: Lazy<SessionReporter> = inject()

    override suspend fun doWork(): Result {
        sendSessionReport()
        return Result.success()
    }

    suspend fun sendSessionReport() {
        sessionReporter.value.sendSession(force = false)
    }
}
