package app.core;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

/**
 * Watches a media session of a blocked package (MediaSessionTracker.updateControllers). Once it plays,
 * the package is unblocked and the tracker takes the active sessions again.
 */
public final class ControllerCallback extends MediaController.Callback {
    public final MediaSessionTracker tracker;
    public final MediaController controller;

    public ControllerCallback(MediaSessionTracker tracker, MediaController controller) {
        this.tracker = tracker;
        this.controller = controller;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        if (!MediaSessionTracker.isPlaying(state)) {
            return;
        }
        this.controller.unregisterCallback(this);
        this.tracker.unblockPackage(this.controller.getPackageName());
        this.tracker.updateControllers(this.tracker.sessionManager.getActiveSessions(this.tracker.componentName));
    }
}
