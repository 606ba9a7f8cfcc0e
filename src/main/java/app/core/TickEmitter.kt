/*
 * Emits the fragment player's playback position in milliseconds as a Float, first at once and then
 * after each wait. Each create call reads the player into source before checking active, and emits
 * nothing when active is false.
 */
package app.core

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.milliseconds

/**
 * 재생 위치를 주기적으로 FlowCollector에 전달하는 클래스
 *
 * @param owner 재생기를 가진 FullScreenVideoFragment
 */
class TickEmitter(private val owner: FullScreenVideoFragment) {

    private var source: ExoPlayer? = null
    /**
     * Holds the last emitted position in ms, or 0 when command 16 is unavailable.
     */
    private var timer = 0L

    suspend fun create(collector: FlowCollector<Float>, active: Boolean) {
        source = owner.player!!.exoPlayer

        if (!active) return

        timer = if (source!!.isCommandAvailable(16)) {
            source!!.currentPosition
        } else {
            0L
        }
        collector.emit(timer.toFloat())

        while (true) {
            // 다음 초 경계까지 대기
            val delayTime = (1000L - timer % 1000L).milliseconds
                .coerceIn(FullScreenVideoFragment.MIN_TICK_DELAY.milliseconds, FullScreenVideoFragment.CONTROLS_TIMEOUT_MS.milliseconds)
            // For example, at position 2300 the wait is 700 ms and at 3000 it is 1000 ms, each
            // clamped to the range from MIN_TICK_DELAY to CONTROLS_TIMEOUT_MS.
            delay(delayTime)

            if (!active) return

            timer = if (source!!.isCommandAvailable(16)) {
                source!!.currentPosition
            } else {
                0L
            }
            collector.emit(timer.toFloat())
        }
    }
}
