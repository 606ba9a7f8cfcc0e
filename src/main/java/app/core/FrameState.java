package app.core;

/**
 * The frame-timing estimate of a FrameRateController: the stats of the frame duration that the
 * frames match now and of a candidate duration, the timestamp of the last frame (ns) and how many
 * frames in a row matched neither.
 */
public final class FrameState {
    /** The estimate before any frame: no stats, no timestamp (ActionDispatcher5 28 resets to it). */
    public static final FrameState DEFAULT = new FrameState();

    public FrameStats currentStats;
    public FrameStats candidateStats;
    public long lastTimestampNs;
    public int unmatchedFrameCount;
}
