package app.core;

import android.content.Context;

/**
 * Estimates the network's speed from samples (EmojiTask kind 11 resets it when the network type
 * changes): the network state and the one it maps to, the country the device is in, the sample window
 * and its totals, and the clock. Each report goes to the log.
 */
public class NetworkSpeedMeter {
    public final Context context;
    public final Object clock;
    public final SlidingSamples buffer = new SlidingSamples();
    public int state;
    public boolean forceUpdate;
    public String countryCode;
    public int pendingState;
    public int pendingCount;
    public long lastTimestamp;
    public long elapsedTotal;
    public long maxLatency;
    public long lastLatency;

    public NetworkSpeedMeter(Context context, Object clock) {
        this.context = context;
        this.clock = clock;
    }

    /** The state that a network state is counted under; each counts under its own. */
    public int mapState(int state) {
        return state;
    }

    /** Reports the time since the last report, the bytes counted and the state. */
    public void report(int elapsedMs, long bytes, int state) {
        AppLog.INSTANCE.log("network speed: " + bytes + " bytes in " + elapsedMs + " ms, state " + state);
    }
}
