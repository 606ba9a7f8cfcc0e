package app.core

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class TimeoutRunner(val repository: PendingSpecStore) {
    // Collects the pending specs, waits for the given time, then schedules them.
    @JvmName("runWithTimeout")
    suspend fun runWithTimeout(delayTime: Duration = 2.seconds) {
        // Specs added during the delay are not in this list and are not scheduled here.
        val specIds = repository.pendingSpecs(SpecSelector(22))

        delay(delayTime)

        repository.scheduleBatch(specIds, true)
    }
}
