/*
 * Builds suspend blocks for SessionReportScheduler: one enqueues a delayed, network-bound one-time
 * work request under a unique work name, and one returns what storeLinkProvider loads. The enqueue
 * block calls getOrThrow on the result, so an enqueue failure is thrown in the coroutine that runs
 * the block.
 */
package app.core

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import dralalio.launcher.analytics.singular.SingularFirstSessionReportWorker
import java.util.concurrent.TimeUnit
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

/**
 * Schedules the Singular first-session report 15 minutes ahead,
 * keeping an already scheduled one.
 */
internal fun SessionReportScheduler.enqueueSessionReport(): suspend CoroutineScope.() -> Unit = {
    val constraints = Constraints(requiredNetworkType = NetworkType.CONNECTED)

    val enqueueSingularFirstSessionReport = OneTimeWorkRequestBuilder<SingularFirstSessionReportWorker>().apply {
        // Once the delay has passed, the worker still waits until a connected network is
        // available.
        setConstraints(constraints)
        // The delay counts from enqueueing, and with KEEP a repeat call while the work is pending
        // does not restart it.
        setInitialDelay(15L, TimeUnit.MINUTES)
    }

    workScheduler.enqueueUniqueOneTimeWork(
        WorkName.SNG_FIRST_SESSION_REPORT,
        enqueueSingularFirstSessionReport.build(),
        ExistingWorkPolicy.KEEP
    ).getOrThrow()
}

/** Loads the store link and hands back its result. */
internal fun SessionReportScheduler.loadStoreLinkBlock(): suspend CoroutineScope.() -> Any? = {
    storeLinkProvider.loadStoreLink()
}
