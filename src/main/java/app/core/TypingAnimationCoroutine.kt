/*
 * Runs two suspending loops, one over a text view and one over a route state. The first gathers a
 * string resource plus the titles of app entries, which are loaded on a background dispatcher. It
 * then cycles through them forever: fade in, reveal letter by letter, hold, fade out, clear. The
 * second walks an event array by ordinal and hands each event's position to the state's click or
 * recycle handler.
 */
package app.core

import android.view.animation.Interpolator
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.text.CustomFontPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds

class TypingAnimationCoroutine(
    private val context: ToggleTarget,
    private val views: TextView,
    private val interpolator: Interpolator,
    private val presenter: CustomFontPresenter) {

    suspend fun run() {
        val keys = arrayListOf<String>()
        keys.add(context.resources.getString(R.string.niagara_launcher))
        val entries: List<AppEntry> = withContext(Dispatchers.Default) { presenter.loadAppEntries() }
        entries.forEach { entry -> entry.title?.let { keys.add(it) } }
        var i = 0
        while (true) {
            delay(600.milliseconds)
            views.animate().alpha(1.0f).setInterpolator(Interpolators.fadeIn).setDuration(300L)
            // The modulo wraps the counter, so labels repeat in order.
            val str = keys[i % keys.size]

            val charCount = str.length
            var charIndex = 0
            // Reveals the text one letter at a time; the last step shows it whole
            while (charIndex <= charCount) {
                // For a 4-letter label, steps 0 to 4 feed 0, 0.25, 0.5, 0.75 and 1 into the
                // interpolator.
                val factor = interpolator.getInterpolation(charIndex / charCount.toFloat())

                // Each step waits up to about 60 ms, scaled by the interpolated value.
                delay((factor * 60.0f).roundToInt().milliseconds)
                var text = str.take(charIndex)
                if (charIndex != charCount) {
                    text = text + "l"
                }
                views.text = text
                charIndex++
            }
            i += 1
            delay(1200.milliseconds)
            // awaitEnd suspends until the fade-out finishes, so the text is cleared only once it
            // is invisible.
            views.animate().alpha(0.0f).setInterpolator(Interpolators.fadeOut).setDuration(250L).awaitEnd()
            views.text = ""
        }
    }

    suspend fun run(events: Array<Event>,
                    state: RouteState,
                    context: RankingProvider) {

        var index = 0
        for (event in events) {
            when (event.ordinal) {
                // The first kind needs no handling
                0 -> {
                }
                1 -> {
                    state.onClick(context, index)
                }
                2 -> {
                    state.onRecycle(context, index)
                }
                else -> {
                    ErrorLog.unexpectedItem()
                    // An unknown ordinal is logged and ends the walk, leaving later events
                    // unhandled.
                    break
                }
            }
            index++
        }
    }
}
