package app.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Shows the full-screen video's title, close button and top scrim while the video does not play,
 * and fades them out a second after it starts playing (FullScreenVideoFragment: the controls fade
 * over 200 ms, CONTROLS_TIMEOUT is one second). completion is what the caller builds it with.
 */
class TitleVisibilityAction(
    private val title: TextView,
    private val closeButton: ImageView,
    private val scrim: View,
    private val completion: Any?,
) : suspend (FlowCollector<Any?>, Any?) -> kotlin.Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, playing: Any?) {
        if (playing == true) {
            delay(1.seconds)
            fade(0f)
        } else {
            fade(1f)
        }
        collector.emit(playing)
    }

    private fun fade(alpha: Float) {
        for (view in listOf(title, closeButton, scrim)) {
            view.animate().alpha(alpha).setDuration(200.milliseconds.inWholeMilliseconds).start()
        }
    }
}
