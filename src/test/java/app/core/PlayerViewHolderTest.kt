package app.core

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A video item binds its views to a player made from a PlayerConfig and follows the player's state. */
@RunWith(RobolectricTestRunner::class)
class PlayerViewHolderTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.DefaultTheme)

    private fun holder(deferPlayback: Boolean): PlayerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_sheet_video, null)
        // The item's scope has ended, so its animation and clean-up coroutines do not run here.
        val scope = CoroutineScope(Job().apply { cancel() })
        return PlayerViewHolder(
            object : PlayerHost {}, view, scope, MediaItem.fromUri("https://video.example/intro.mpd"), false, null,
            MediaDataSources(context), BackendClient(), object : AnimationSource {}, object : Clock2 {},
            ConsentSettingsImpl(deferPlayback),
        )
    }

    @Test
    fun deferredPlaybackLeavesThePlayerUnpreparedAndTheStateFollowsThePlayer() {
        val holder = holder(deferPlayback = true)
        try {
            assertEquals(UnpreparedState, holder.stateMachine.value)
            assertEquals(Player.STATE_IDLE, holder.playerController.playbackState)
            // The item's video is the one the player is given to play.
            assertEquals("https://video.example/intro.mpd", holder.playerController.currentMediaItem?.localConfiguration?.uri.toString())

            val events = VideoEventListener(holder)
            events.onPlaybackStateChanged(Player.STATE_READY)
            assertEquals(PlayingState, holder.stateMachine.value)
            events.onPlayerError(PlaybackException("no stream", null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED))
            assertTrue(holder.stateMachine.value is ErrorState)
        } finally {
            holder.playerController.release()
        }
    }
}
