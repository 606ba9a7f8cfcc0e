/*
 * Fades the TextView out over 250 ms, swaps its text for a localized hours-and-minutes label,
 * fades it back in over 300 ms, and holds it for two seconds. It then passes source to the scope's
 * ViewHandler and dismisses the target. Each await suspends until its animation ends, so the steps
 * run strictly in order.
 */
package app.core

import android.view.View
import android.widget.TextView
import core.await
import dralalio.launcher.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class DurationLabelAnimation(
    private val view: TextView,
    private val target: AnimationContext,
    private val durationMillis: Long,
    private val scope: CallDurationRunnable,
    private val source: View
) {

    suspend fun run() {
        val fadeOutDuration = 250

        view.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.fadeOut)
            .setDuration(fadeOutDuration.toLong())
            .await()

        // Seconds are dropped and minutes are the remainder within the hour (0–59). For example,
        // 5,400,000 ms gives hours = 1 and minutes = 30.
        val hours = (durationMillis / 3600000L).toInt()
        val minutes = (durationMillis % 3600000L / 60000L).toInt()
        val r = target.host.resources
        val durationHours = r.getQuantityString(R.plurals.duration_hours_shortest, hours, hours)
        val durationMinutes = r.getQuantityString(R.plurals.duration_minutes_shortest, minutes, minutes)

        view.text = "$durationHours $durationMinutes"

        view.animate()
            .alpha(1f)
            .setInterpolator(Interpolators.fadeIn)
            .setDuration(300)
            .await()

        delay(2.seconds)

        (scope.handler as ViewHandler).handle(source)

        target.dismiss()
    }
}
