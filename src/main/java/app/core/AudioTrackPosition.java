/*
 * Pairs an AudioTrack with one AudioTimestamp and mutable frame-position and nano-time fields. It
 * has no methods, so the code that owns it must keep these fields up to date.
 */
package app.core;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTrackPosition {
    public final AudioTrack track;
    public final AudioTimestamp timestamp;
    public boolean timestampValid;
    public long framePositionA;
    public long framePositionB;
    public long lastFramePosition;
    public long lastNanoTime;

    public AudioTrackPosition(AudioTrack audioTrack) {
        this.track = audioTrack;
        this.timestamp = new AudioTimestamp();
    }
}
