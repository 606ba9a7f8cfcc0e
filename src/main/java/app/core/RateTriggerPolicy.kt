package app.core

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** When a recorded wish to rate is acted on: [delay] after the first record, so that a moment of use is not interrupted. */
class RateTriggerPolicy(val delay: Duration = 3.seconds)
