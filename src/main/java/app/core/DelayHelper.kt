package app.core

import android.content.res.TypedArray
import kotlin.time.Duration

/** Delay helpers for the app's coroutines (kotlinx.coroutines' delay) and small value checks. */
class DelayHelper private constructor() {
    companion object {

        /** Suspends the coroutine for duration. */
        @JvmStatic
        suspend fun wait(duration: Duration) = kotlinx.coroutines.delay(duration)

        /** Suspends the coroutine for millis milliseconds. */
        @JvmStatic
        suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

        /** Fails unless the styled attribute at index has a value, as core-ktx's getColorOrThrow. */
        @JvmStatic
        fun checkAttribute(attributes: TypedArray, index: Int) {
            require(attributes.hasValue(index)) { "Attribute not defined in set." }
        }

        @JvmStatic
        fun resolveValue(attributes: TypedArray, index: Int) = checkAttribute(attributes, index)

        /** The value with one decimal, as Compose's geometry types print their floats. */
        @JvmStatic
        fun formatFloat(value: Float): String {
            val shifted = value * 10
            var whole = shifted.toInt()
            if (shifted - whole >= 0.5f) whole++
            return (whole / 10f).toString()
        }
    }
}
