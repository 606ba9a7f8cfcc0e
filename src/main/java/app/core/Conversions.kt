package app.core

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Small conversions: an array as a list, an amount of a unit as a kotlin.time Duration. */
object Conversions {

    /** The items as a list in their order, repeats kept. */
    @JvmStatic
    fun <T> asList(vararg items: T): List<T> = items.asList()

    @JvmStatic
    fun toDuration(amount: Int, unit: TimeUnitKind): Duration = amount.toDuration(
        when (unit) {
            TimeUnitKind.MILLISECONDS -> DurationUnit.MILLISECONDS
            TimeUnitKind.SECONDS -> DurationUnit.SECONDS
            TimeUnitKind.MINUTES -> DurationUnit.MINUTES
            TimeUnitKind.HOURS -> DurationUnit.HOURS
        }
    )
}

/** Conversions under the name that some frames use. */
typealias KotlinHelpers = Conversions
