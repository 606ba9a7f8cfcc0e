/*
 * Builds a VideoPlayer over a Robolectric activity and checks how it handles audio focus, using
 * the shadow AudioManager. The shadow answers each focus request with the response set just before
 * it. A refused request leaves playWhenReady false and keeps no request. A granted request starts
 * playback and keeps the request, which release gives back to the AudioManager before clearing it.
 */
package app.core

import android.content.Context
import android.media.AudioManager
import android.view.SurfaceView
import androidx.activity.ComponentActivity
import androidx.media3.exoplayer.dash.DashMediaSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A video that asks for audio focus plays only once it has it, and gives it back when released. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val audio = shadowOf(activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager)

    private fun player(): VideoPlayer {
        val settings = VideoPlayerSettings(activity)
        return VideoPlayer(
            DashMediaSource.Factory(MediaDataSources(activity).dataSourceFactory), null, SurfaceView(activity),
            activity.lifecycle, null, null, true, true,
            settings.loadControl, settings.renderersFactory, settings.trackSelector,
        )
    }

    @Test
    fun playsOnlyWithAudioFocusAndAbandonsItOnRelease() {
        val player = player()
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        player.play()
        assertFalse(player.exoPlayer.playWhenReady)
        assertNull(player.focusRequest)

        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        player.play()
        assertTrue(player.exoPlayer.playWhenReady)
        // The request is captured before release so it can be compared with the one the shadow
        // records as abandoned.
        val request = player.focusRequest!!.request

        player.release()
        assertEquals(request, audio.lastAbandonedAudioFocusRequest)
        assertNull(player.focusRequest)
    }
}
