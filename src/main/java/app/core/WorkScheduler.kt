package app.core

import android.content.Context
import androidx.concurrent.futures.await
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import dralalio.launcher.util.UpdateWorkException
import kotlin.Unit
import kotlin.coroutines.cancellation.CancellationException

/**
 * Thin wrapper for scheduling background work via WorkManager.
 */
class WorkScheduler(@JvmField val context: Context) : BackgroundWorkScheduler, PeriodicUploadScheduler, TransitionSpecs {

    /**
     * Lazy defers WorkManagerImpl.getInstance until the first call, and Kotlin's default lazy is
     * synchronized, so all threads share one instance.
     */
    val workManagerLazy = lazy { WorkManagerImpl.getInstance(context) }

    override suspend fun enqueueUniquePeriodicWork(
        workName: WorkName,
        periodicWorkRequest: PeriodicWorkRequest,
        existingWorkPolicy: ExistingPeriodicWorkPolicy,
    ): Result<Unit> = try {
        // Awaiting the operation's result makes enqueue failures surface in the catch instead of
        // being dropped.
        workManagerLazy.value.enqueueUniquePeriodicWork(
            workName.workTag,
            existingWorkPolicy,
            periodicWorkRequest
        ).result.await()
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // CancellationException is rethrown above, so coroutine cancellation propagates rather
        // than coming back as a failure.
        Result.failure(UpdateWorkException("Failed to enqueue unique periodic work", e))
    }

    override suspend fun isWorkScheduled(workName: WorkName): Result<Boolean> = try {
        // Work in any state counts, so finished or cancelled work reads as scheduled until it is
        // pruned.
        Result.success(!workManagerLazy.value.getWorkInfosForUniqueWork(workName.workTag).await().isEmpty())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(UpdateWorkException("Failed to check if work is scheduled", e))
    }

    override suspend fun cancelWorkByName(workName: WorkName): Result<Unit> = try {
        workManagerLazy.value.cancelUniqueWork(workName.workTag).result.await()
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(UpdateWorkException("Failed to cancel work", e))
    }

    override suspend fun enqueueUniqueOneTimeWork(
        workName: WorkName,
        workRequest: OneTimeWorkRequest,
        existingWorkPolicy: ExistingWorkPolicy,
    ): Result<Unit> = try {
        workManagerLazy.value.beginUniqueWork(
            workName.workTag,
            existingWorkPolicy,
            listOf(workRequest)
        ).enqueue().result.await()
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(UpdateWorkException("Failed to enqueue unique one-time work", e))
    }

    /** enqueueUniqueOneTimeWork for TransitionSpecs.replace: the app's request and policy names, the same Result. */
    suspend fun enqueueUniqueOneTimeWork(workName: WorkName, workRequest: app.core.OneTimeWorkRequest, existingPolicy: ExistingPolicy): Any =
        enqueueUniqueOneTimeWork(workName, workRequest.request, ExistingWorkPolicy.valueOf(existingPolicy.name))

    /** enqueueUniquePeriodicWork for TransitionSpecs.update: the app's request and policy names, the same Result. */
    suspend fun enqueueUniquePeriodicWork(workName: WorkName, workRequest: UniqueWorkRequest, existingPolicy: ExistingPeriodicPolicy): Any =
        enqueueUniquePeriodicWork(workName, workRequest.request, ExistingPeriodicWorkPolicy.valueOf(existingPolicy.name))
}

/**
 * TransitionSpecs.update as SessionReporter calls it from Kotlin: enqueues the periodic work, updating
 * work of the same name (the scheduler must be a WorkScheduler, as in the Java form).
 */
suspend fun TransitionSpecs.update(workName: WorkName, request: PeriodicWorkRequest): Result<kotlin.Unit> =
    (this as WorkScheduler).enqueueUniquePeriodicWork(workName, request, ExistingPeriodicWorkPolicy.UPDATE)
