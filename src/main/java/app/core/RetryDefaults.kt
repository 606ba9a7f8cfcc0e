package app.core

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/** The back-off of the offer queries: the first wait and the longest one (OfferRepository). */
object RetryDefaults {
    val initialDelay = 500.milliseconds
    val maxDelay = 2.seconds
}
