package app.core;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

/**
 * The media row's watch on its session (MediaHsiItem registers it with the session's controller): a new playback
 * state switches the play/pause button (and redraws the row); new metadata gives the row its new title, drops the
 * cover it had (BindArtworkTask loads the new one) and is the row's last update.
 */
public final class SessionCallback extends MediaController.Callback {
    public final MediaHsiItem item;

    public SessionCallback(MediaHsiItem item) {
        this.item = item;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        if (state != null) {
            item.updatePlaybackState(state, true);
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        item.description = metadata != null ? metadata.getDescription() : null;
        item.cachedBitmap = null;
        item.lastUpdateTime = android.os.SystemClock.elapsedRealtime();
        item.refresh(false);
    }
}
