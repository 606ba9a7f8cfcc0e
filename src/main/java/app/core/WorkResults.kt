/*
 * Hands Java callers WorkManager's success result as a static call.
 */
package app.core

import androidx.work.ListenableWorker

/** WorkManager's worker results. */
object WorkResults {

    @JvmStatic
    fun success(): ListenableWorker.Result = ListenableWorker.Result.success()
}
