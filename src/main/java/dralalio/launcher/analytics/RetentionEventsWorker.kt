package dralalio.launcher.analytics

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.AppLog
import app.core.intPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RetentionEventsWorker(
    context: Context, parameters: WorkerParameters
) : CoroutineWorker(context, parameters), KoinComponent {

    private val lazyDependency: Lazy<LazyDependency> = inject()
    private val sharedPreferences: Lazy<SharedPreferences> = inject()
    private val lazyService: Lazy<LazyService> = inject()
    private val lazyHelper: Lazy<LazyHelper> = inject()
    private var lastLoggedRetentionDay by sharedPreferences.value.intPreference(
        "dralalio.launcher.key.LAST_LOGGED_RETENTION_DAY", 0
    )

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            AppLog.info("Check retention milestones started")
            val timeElapsed = dralalio.launcher.util.instantDateTimeNow() -
                lazyHelper.value.getInstallDate().toInstant(TimeZone.UTC)
            // Elapsed time is truncated to whole days, then shifted so the install day is day 1.
            // For example, 36 hours after install gives inWholeDays 1, which is day 2.
            val daysElapsed = (timeElapsed.inWholeDays + 1).toInt() // The first day counts as day 1

            // Find the highest milestone we've reached
            val reachedMilestone = retentionDays.filter { milestone ->
                milestone <= daysElapsed
            }.maxOrNull()

            // Log only if it's a milestone we haven't logged before
            if (reachedMilestone != null && reachedMilestone > lastLoggedRetentionDay) {
                // Only the highest milestone reached is logged. A run on day 95 with 3 stored logs
                // only 90, and 30 is never sent.
                lazyHelper.value.flushEvent(AnalyticsEventsV1.retentionDays { it.put(this, "milestone", reachedMilestone) }, true)
                // This is stored after the flush, so if the flush throws, the milestone is still
                // unlogged and the next run tries it again.
                lastLoggedRetentionDay = reachedMilestone
                AppLog.info("Logged retention retention_days milestone ($reachedMilestone) and reset milestone")
            }

            AppLog.info("Check retention milestones finished")
            return@withContext Result.success()
        }
    }

    companion object {
        /**
         * Order does not matter because filter and max are used. The stored default of 0 makes
         * milestone 1 new on the first run.
         */
        private val retentionDays = intArrayOf(1, 2, 3, 30, 90)

        /**
         * Enqueues one retention check (a pending one is kept), unless the last milestone has been
         * logged already. Called when the app becomes the default launcher; the first commit's one
         * name also covers the still-default report (BackgroundTaskLambda 9, which counts from the
         * set-as-default date stored just before this call), whose first run this schedules too.
         */
        suspend fun schedule(
            scheduler: app.core.PeriodicUploadScheduler,
            preferences: SharedPreferences,
            helper: app.core.DefaultLauncherHelper,
        ): kotlin.Result<Unit> {
            app.core.StillDefaultReportWorker.scheduleNext(null, preferences, helper)
            if (preferences.getInt("dralalio.launcher.key.LAST_LOGGED_RETENTION_DAY", 0) >= retentionDays.max()) {
                return kotlin.Result.success(Unit)
            }
            return (scheduler as app.core.BackgroundWorkScheduler).enqueueUniqueOneTimeWork(
                app.core.WorkName.RETENTION_EVENTS,
                androidx.work.OneTimeWorkRequestBuilder<RetentionEventsWorker>().build(),
                androidx.work.ExistingWorkPolicy.KEEP,
            )
        }
    }
}
