package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Reports, once each, the days of [REPORT_DAYS] that the launcher has stayed the default home app
 * since it was last set as default (BackgroundTaskLambda 9 is its work), then schedules its next run.
 * The first commit's RetentionEventsWorker is another job (install milestones) under the same name.
 */
class StillDefaultReportWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters), KoinComponent {

    @JvmField val launcherStatus: Lazy<DefaultLauncherStatus> = inject()
    @JvmField val analytics: Lazy<AnalyticsTracker> = inject()
    @JvmField val eventLog: Lazy<EventLog> = inject()
    @JvmField val preferences: Lazy<SharedPreferences> = inject()

    /** The last day reported (0: none yet). */
    @JvmField val lastReportedDay = LegacyMigrationPref(preferences.value, LAST_REPORTED_DAY, 0)

    override suspend fun doWork(): Result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        BackgroundTaskLambda(this, null, 9).invoke(null, SuspendLambdaBase.ContinuationAdapter.of(continuation))
    } as Result

    companion object : KoinComponent {
        const val LAST_REPORTED_DAY = "dralalio.launcher.key.LAST_REPORTED_STILL_DEFAULT_DAY"
        private const val WORK_NAME = "StillDefaultReportWork.OneTime"

        /** The days since set as default that are reported, ascending. */
        @JvmField val REPORT_DAYS: List<Int> = listOf(1, 3, 7, 14, 30, 60, 90)

        /** Runs the report again in a day while the launcher is still the default (its JVM name differs from the form below). */
        @JvmName("scheduleNextSuspending")
        suspend fun scheduleNext(eventLog: EventLog?, preferences: SharedPreferences, status: DefaultLauncherStatus) {
            if (!status.isDralalioDefaultLauncher()) return
            val request = OneTimeWorkRequestBuilder<StillDefaultReportWorker>().setInitialDelay(1, TimeUnit.DAYS).build()
            WorkManager.getInstance(get<Context>()).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }

        /** [scheduleNext] for a frame that passes its continuation. */
        fun scheduleNext(eventLog: EventLog?, preferences: SharedPreferences, status: DefaultLauncherStatus, continuation: Continuation<*>): Any? =
            callSuspending(continuation) { scheduleNext(eventLog, preferences, status) }
    }
}
