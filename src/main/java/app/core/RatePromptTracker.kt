package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Collects the rate-prompt chances that one moment of use records ([maxProgress], the highest probability
 * seen) and, once [policy]'s delay has passed, draws once with [trigger] whether to [prompt]. The
 * recorder then starts again from nothing.
 */
class RatePromptTracker(
    private val policy: RateTriggerPolicy,
    private val trigger: RateTrigger,
    @JvmField val scope: CoroutineScope,
    private val prompt: suspend () -> kotlin.Unit,
) {
    @JvmField
    var maxProgress = 0.0

    @JvmField
    var job: Job? = null

    suspend fun trackProgress() {
        try {
            delay(policy.delay)
            if (trigger.fires(maxProgress)) prompt()
        } finally {
            maxProgress = 0.0
            job = null
        }
    }
}
