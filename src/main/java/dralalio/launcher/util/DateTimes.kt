package dralalio.launcher.util

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** The current moment, from the system clock. */
fun instantDateTimeNow(): Instant = Clock.System.now()
