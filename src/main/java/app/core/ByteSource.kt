package app.core

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer

/**
 * The player that a PlayerConfig is turned into (media3's ExoPlayer, built with the config's load
 * control, renderers, track selector, looper, audio attributes, seek parameters and live speed
 * control), under the name its callers give it.
 */
class ByteSource private constructor(private val player: ExoPlayer) : ExoPlayer by player {

    constructor(config: PlayerConfig) : this(
        ExoPlayer.Builder(config.context, config.secondaryOption)
            .setLoadControl(config.primaryOption)
            .setTrackSelector(config.tertiaryOption)
            .setLooper(config.looper)
            .setAudioAttributes(config.routeConfig, false)
            .setSeekParameters(config.mode)
            .setLivePlaybackSpeedControl(config.backoff)
            .setReleaseTimeoutMs(config.minRetryMs)
            .setDetachSurfaceTimeoutMs(config.maxRetryMs)
            .build()
    )

    /** The listeners that hear the player's events. */
    @JvmField
    val listeners = Listeners()

    inner class Listeners {
        fun add(listener: Player.Listener) = player.addListener(listener)

        fun remove(listener: Player.Listener) = player.removeListener(listener)
    }

    /** Sets the video that the player plays (replacing any other). */
    fun attach(item: MediaItem) = player.setMediaItem(item)

    /** Whether the player offers the command (Player.COMMAND_*) now. */
    fun supports(command: Int): Boolean = player.isCommandAvailable(command)

    /** The duration of the current item in microseconds; C.TIME_UNSET while it is not known. */
    fun getDurationUs(): Long = Util.msToUs(player.duration)
}
