package app.core

import android.os.Handler
import android.os.Looper
import kotlin.Unit
import kotlin.time.Duration

/** Makes debouncers: a burst of triggers within the delay runs the block once, after the last trigger. */
class DebouncerFactory : BadgeSettings {
    fun create(delay: Duration, block: () -> Unit): Debouncer = Debouncer(delay, block)

    class Debouncer(private val delay: Duration, private val block: () -> Unit) {
        private val handler = Handler(Looper.getMainLooper())
        private val run = Runnable { block() }

        fun trigger() {
            handler.removeCallbacks(run)
            handler.postDelayed(run, delay.inWholeMilliseconds)
        }
    }
}
