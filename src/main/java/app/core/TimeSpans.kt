package app.core

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** The unit of a time span, as the app's Kotlin code names Kotlin's DurationUnit. */
typealias TimeSpanUnit = DurationUnit

/** A time span of value units. */
fun toTimeSpan(value: Int, unit: TimeSpanUnit): Duration = value.toDuration(unit)
