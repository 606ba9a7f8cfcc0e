package app.core;

import android.media.AudioTrack;

/**
 * The stream events of a ScreenshotListener's audio track (registered in its first constructor, taken
 * off by release). No file shows what an event does, so each is heard and nothing follows.
 */
public final class StreamEventCallbackImpl extends AudioTrack.StreamEventCallback {
    public final ScreenshotListener owner;

    public StreamEventCallbackImpl(ScreenshotListener owner) {
        this.owner = owner;
    }
}
