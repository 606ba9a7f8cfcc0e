package app.core;

import android.media.AudioTrack;

/** An audio track while it plays, as a ScreenshotListener made for it hears its stream events. */
public class AudioPlaybackHolder {
    public final AudioTrack track;

    public AudioPlaybackHolder(AudioTrack track) {
        this.track = track;
    }
}
