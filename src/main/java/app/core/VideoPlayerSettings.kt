package app.core

import android.content.Context
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector

/**
 * The parts that each VideoPlayer builds its ExoPlayer from. A player keeps its load control and track
 * selector to itself, so every read gives new ones.
 */
class VideoPlayerSettings(private val context: Context) {
    val loadControl: LoadControl
        get() = DefaultLoadControl()

    val renderersFactory: RenderersFactory
        get() = DefaultRenderersFactory(context)

    val trackSelector: TrackSelector
        get() = DefaultTrackSelector(context)
}
