package app.core;

import androidx.media3.exoplayer.upstream.SlidingPercentile;

/** The weighted samples of a bandwidth meter (media3's SlidingPercentile); its current value is their median. */
public final class EstimateSampler extends SlidingPercentile {
    public EstimateSampler(int maxWeight) {
        super(maxWeight);
    }

    public float currentValue() {
        return getPercentile(0.5f);
    }
}
