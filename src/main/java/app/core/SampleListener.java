package app.core;

import android.os.Handler;

import androidx.media3.common.util.Clock;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

/**
 * A bandwidth meter (media3's BandwidthMeter) that a SpeedTracker updates while its transfers run:
 * the transfers in flight, the bytes and time of the current sample, the totals, and the estimate
 * (bits per second) taken from the samples; each sample is told to the meter's event listeners.
 */
public final class SampleListener implements BandwidthMeter {
    /** Read before the meter is updated, so that it is set up first; no caller uses its value. */
    public static final SharedDefaults DEFAULTS = new SharedDefaults() {
    };

    private static final int MAX_SAMPLE_WEIGHT = 2000;

    public final Clock clock = Clock.DEFAULT;
    public final EstimateSampler sampler = new EstimateSampler(MAX_SAMPLE_WEIGHT);
    public int activeCount;
    public long sampleStartTime;
    public long bytesSinceSample;
    public long totalElapsedMs;
    public long totalBytes;
    public long estimate;
    private final BandwidthMeter.EventListener.EventDispatcher eventDispatcher =
            new BandwidthMeter.EventListener.EventDispatcher();

    /** Tells the listeners of one sample: its duration, its bytes and the estimate after it. */
    public void notifySample(int elapsedMs, long bytes, long bitrateEstimate) {
        eventDispatcher.bandwidthSample(elapsedMs, bytes, bitrateEstimate);
    }

    @Override
    public long getBitrateEstimate() {
        return estimate;
    }

    /** The meter is updated by its SpeedTracker, not through a transfer listener of its own. */
    @Override
    public TransferListener getTransferListener() {
        return null;
    }

    @Override
    public void addEventListener(Handler eventHandler, BandwidthMeter.EventListener eventListener) {
        eventDispatcher.addListener(eventHandler, eventListener);
    }

    @Override
    public void removeEventListener(BandwidthMeter.EventListener eventListener) {
        eventDispatcher.removeListener(eventListener);
    }
}
