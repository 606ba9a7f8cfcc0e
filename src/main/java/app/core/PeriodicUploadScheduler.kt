package app.core

import kotlin.Unit

/** Schedules the app's periodic and one-time uploads as unique background work, which it can cancel by name. */
interface PeriodicUploadScheduler {

    /** Cancels the unique work of that name; a failure comes back as the result's exception. */
    suspend fun cancelWorkByName(workName: WorkName): Result<Unit>
}
