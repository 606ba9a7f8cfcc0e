package app.core;

/**
 * The frame-timing estimate of a FrameRateController: the stats of the frame duration that the
 * frames match now and of a candidate duration, the timestamp of the last frame (ns) and how many
 * frames in a row matched neither.
 */
public final class FrameState {
    public FrameStats currentStats;
    public FrameStats candidateStats;
    public long lastTimestampNs;
    public int unmatchedFrameCount;
}
