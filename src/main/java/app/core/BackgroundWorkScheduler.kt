package app.core

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import kotlin.Unit

/** Schedules the app's background work by name; each call reports its failure as a failed Result. */
interface BackgroundWorkScheduler {
    suspend fun enqueueUniquePeriodicWork(
        workName: WorkName,
        periodicWorkRequest: PeriodicWorkRequest,
        existingWorkPolicy: ExistingPeriodicWorkPolicy,
    ): Result<Unit>

    suspend fun isWorkScheduled(workName: WorkName): Result<Boolean>

    suspend fun cancelWorkByName(workName: WorkName): Result<Unit>

    suspend fun enqueueUniqueOneTimeWork(
        workName: WorkName,
        workRequest: OneTimeWorkRequest,
        existingWorkPolicy: ExistingWorkPolicy,
    ): Result<Unit>
}
