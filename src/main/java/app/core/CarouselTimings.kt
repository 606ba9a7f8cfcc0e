package app.core

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The pace of a carousel that moves on by itself. */
object CarouselTimings {
    /** How long a page stays before the carousel scrolls to the next one. */
    val AUTO_SCROLL_DELAY: Duration = 5.seconds
}
