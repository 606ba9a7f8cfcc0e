package app.core

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** When a home tip that passed its draw is shown. */
object TipTimings {
    /** The wait on the home page before the tip shows. */
    val SHOW_DELAY: Duration = 2.seconds
}
