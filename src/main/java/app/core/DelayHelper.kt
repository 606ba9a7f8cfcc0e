package app.core

import kotlin.time.Duration

/** Delay helpers for the app's coroutines, on kotlinx.coroutines' delay. */
class DelayHelper private constructor() {
    companion object {

        /** Suspends the coroutine for duration. */
        @JvmStatic
        suspend fun wait(duration: Duration) = kotlinx.coroutines.delay(duration)

        /** Suspends the coroutine for millis milliseconds. */
        @JvmStatic
        suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

        /** The value with one decimal, as Compose's geometry types print their floats. */
        @JvmStatic
        fun formatFloat(value: Float): String {
            val shifted = value * 10
            var whole = shifted.toInt()
            if (shifted - whole >= 0.5f) whole++
            return (whole / 10.0).toString()
        }
    }
}
