package app.core

/** A span of whole days, first and last included (the retention report's days since it became default): Kotlin's LongRange (app.core.LongRange is the first commit's own pair). */
typealias DayRange = kotlin.ranges.LongRange
