package app.core;

/** Frames that matched one frame duration: how many, and the sum of their durations (ns). */
public final class FrameStats {
    /** Frames in a row at one duration before the duration counts as the stream's own. */
    public static final int SYNC_FRAME_COUNT = 15;

    public long frameCount;
    public long durationSumNs;

    /** Whether enough frames matched for their average duration to stand for the frame rate. */
    public boolean isSynced() {
        return frameCount >= SYNC_FRAME_COUNT;
    }
}
