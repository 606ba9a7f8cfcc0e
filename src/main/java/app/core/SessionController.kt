/*
 * Puts the session into active or inactive mode on the first effective call, setting flags on
 * shared collaborators and launching background work. An inactive switch starts a sub-root
 * deletion job, and clearSavedSubRoots later waits for that job.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SessionController(
    private val scope: CoroutineScope,
    private val serviceStateSync: ServiceStateSyncLite,
    private val diffSignalService: DiffSignalServiceLite,
    private val sideStorageClient: SideStorageClientLite,
    private val managedResourceRegistry: ManagedResourceRegistryLite,
    private val authRepository: AuthRepositoryLite,
    private val stateController: StateControllerLite,
    private val userProfileStore: UserProfileStoreLite,
    private val releasableResourceRegistry: ReleasableResourceRegistryLite,
) {

    private var pendingJob: Job? = null

    suspend fun clearSavedSubRoots() {
        // Suspends until any pending deletion finishes, then drops the reference so the next
        // inactive switch launches a fresh job.
        pendingJob?.join()
        pendingJob = null
    }

    fun setActive(active: Boolean) {
        // Only the first call takes effect, since started is set to true further down.
        if (stateController.started) return
        serviceStateSync.completedFlag = true

        val home = serviceStateSync.sideEffectsHolder.currentRoute() == MainRoute.HOME
        val allowSideEffects =
            (serviceStateSync.authenticated && home) || serviceStateSync.completedFlag
        serviceStateSync.sideEffectsChannel.update(null, !allowSideEffects)

        diffSignalService.finished = true
        if (
            releasableResourceRegistry.pending.compareAndSet(false, true)
        ) {
            releasableResourceRegistry.scope.launch {
                releasableResourceRegistry.processPending()
            }
        }

        stateController.mode = active
        stateController.started = true

        if (!active) {
            // Start a new background job only when no earlier one is still running.
            val job = pendingJob
            if (job == null || job.isCompleted) {
                pendingJob = scope.launch {
                    sideStorageClient.deleteSubRootFiles()
                }
            }
        }

        if (active) {
            authRepository.currentUid = null
            userProfileStore.currentEmail = null
        }

        // Player data sync is launched on every effective call, whatever the mode.
        scope.launch {
            managedResourceRegistry.syncPlayerData()
        }
    }
}
