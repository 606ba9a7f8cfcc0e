package app.core

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import dralalio.launcher.usage.report.UsageReportUploadWorker
import java.util.concurrent.TimeUnit

/**
 * Starts the usage report (UsageReportLambda 0): the upload worker runs once a week as unique periodic work on the
 * reporter's scheduler, kept as it is when it is already queued. Each run reports from the stored start time on.
 */
suspend fun UsageReporter.reportUsage() {
    val request = PeriodicWorkRequest.Builder(UsageReportUploadWorker::class.java, 7, TimeUnit.DAYS).build()
    (scheduler as BackgroundWorkScheduler).enqueueUniquePeriodicWork(
        WorkName.USAGE_REPORT_UPLOAD_PERIODICALLY, request, ExistingPeriodicWorkPolicy.KEEP
    )
}
