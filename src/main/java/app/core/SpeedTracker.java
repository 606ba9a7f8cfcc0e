/*
 * Measures transfer throughput for each registered SampleListener. startTracking stores the
 * transfer's DataSpec and opens a timing window. addBytes adds to the listener's byte count, and
 * updateSamples closes the sample and clears the stored spec. Calls must run in that order for
 * each transfer, because the last two read the stored spec. Each listener is updated inside its
 * own lock. No listener is touched when tracking is turned off or when bit 8 is set in the spec's
 * flags.
 */
package app.core;

import android.os.SystemClock;

import androidx.media3.datasource.DataSpec;

import java.util.ArrayList;
import java.util.Objects;

public abstract class SpeedTracker implements TransferSink {
    public final ArrayList listeners;
    /**
     * Kept equal to the list size because addListener is the only place that adds, and it skips
     * duplicates. The loops iterate up to this count.
     */
    public int listenerCount;
    public DataSpec state;
    public final boolean trackingEnabled;

    public SpeedTracker(boolean z) {
        trackingEnabled = z;
        listeners = new ArrayList(1);
    }

    @Override
    public final void addListener(SampleListener listener) {
        Objects.requireNonNull(listener);
        ArrayList arrayList = listeners;
        if (arrayList.contains(listener)) {
            return;
        }
        arrayList.add(listener);
        listenerCount++;
    }

    public final void startTracking(DataSpec trackingConfig) {
        this.state = trackingConfig;
        for (int i = 0; i < listenerCount; i++) {
            SampleListener sampleListener = (SampleListener) listeners.get(i);
            boolean z = trackingEnabled;
            synchronized (sampleListener) {
                SharedDefaults defaults = SampleListener.DEFAULTS;
                // The same check appears in all three methods, so a transfer that skips
                // startTracking also skips addBytes and updateSamples, and activeCount stays
                // balanced.
                if (z && (trackingConfig.flags & 8) != 8) {
                    // Only the first active transfer starts the clock, so overlapping transfers
                    // share one timing window.
                    if (sampleListener.activeCount == 0) {
                        sampleListener.clock.getClass();
                        sampleListener.sampleStartTime = SystemClock.elapsedRealtime();
                    }
                    sampleListener.activeCount++;
                }
            }
        }
    }

    public final void notifyListeners() {
        for (int i = 0; i < listenerCount; i++) {
            ((SampleListener) listeners.get(i)).getClass();
        }
    }

    public final void addBytes(int i) {
        // This relies on startTracking having set state. If tracking is on and state is null,
        // reading flags throws a NullPointerException.
        DataSpec trackingConfig = this.state;
        String str = Constants.TAG;
        for (int i2 = 0; i2 < listenerCount; i2++) {
            SampleListener sampleListener = (SampleListener) listeners.get(i2);
            boolean z = trackingEnabled;
            synchronized (sampleListener) {
                SharedDefaults defaults = SampleListener.DEFAULTS;
                if (z && (trackingConfig.flags & 8) != 8) {
                    sampleListener.bytesSinceSample += (long) i;
                }
            }
        }
    }

    public final void updateSamples() {
        DataSpec trackingConfig = this.state;
        String str = Constants.TAG;
        for (int i = 0; i < listenerCount; i++) {
            SampleListener sampleListener = (SampleListener) this.listeners.get(i);
            boolean z = this.trackingEnabled;
            synchronized (sampleListener) {
                SharedDefaults defaults = SampleListener.DEFAULTS;
                if (z && (trackingConfig.flags & 8) != 8) {
                    // Fails if updateSamples runs without a matching startTracking for this
                    // listener.
                    Checks.checkState(sampleListener.activeCount > 0);
                    sampleListener.clock.getClass();
                    long now = SystemClock.elapsedRealtime();
                    int elapsed = (int) (now - sampleListener.sampleStartTime);
                    sampleListener.totalElapsedMs += (long) elapsed;
                    long totalBytes = sampleListener.totalBytes;
                    long bytesSinceSample = sampleListener.bytesSinceSample;
                    sampleListener.totalBytes = totalBytes + bytesSinceSample;
                    // If under a millisecond has passed, no sample is taken and the byte count and
                    // start time are kept, so those bytes go into the next sample. activeCount is
                    // still decremented.
                    if (elapsed > 0) {
                        // The weight is the square root of the bytes and the value is in bits per
                        // second. For example, 125000 bytes over 500 ms gives weight 353 and value
                        // 125000*8000/500 = 2,000,000.
                        sampleListener.sampler.addSample((int) Math.sqrt(bytesSinceSample),
                                bytesSinceSample * 8000.0F / elapsed);
                        // only refresh the estimate once enough time or data has accumulated
                        if (sampleListener.totalElapsedMs >= 2000L || sampleListener.totalBytes >= 524288L) {
                            sampleListener.estimate = (long) sampleListener.sampler.currentValue();
                        }
                        // Listeners are notified on every sample, even before the thresholds are
                        // reached, in which case the earlier estimate is reported.
                        sampleListener.notifySample(elapsed, sampleListener.bytesSinceSample, sampleListener.estimate);
                        sampleListener.sampleStartTime = now;
                        sampleListener.bytesSinceSample = 0L;
                    }
                    sampleListener.activeCount--;
                }
            }
        }
        // Clearing state means the next transfer must call startTracking before addBytes or
        // updateSamples.
        this.state = null;
    }
}
