/*
 * Index 0 reports usage; any other index casts scheduler and cancels the one-time icon upload and
 * periodic usage-report work.
 */
package app.core

suspend fun UsageReporter.runUsageReport(caseIndex: Int) {
    when (caseIndex) {
        0 -> {
            reportUsage()
        }
        else -> {
            val scheduler = scheduler as PeriodicUploadScheduler
            scheduler.cancelWorkByName(UploadTrigger.ICON_UPLOAD_ONE_TIME)
            scheduler.cancelWorkByName(UploadTrigger.USAGE_REPORT_UPLOAD_PERIODICALLY)
        }
    }
}
