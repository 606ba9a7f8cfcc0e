/*
 * Maps an integer x, y pair to a white ARGB color whose opacity comes from two noise samples. The
 * first sample is scaled by alpha and the second by frequency and seed.
 */
package app.core;

import android.graphics.Color;

public final class ColorBlendFunction implements ContinuationInterface {

    public final double alpha;
    public final long seed;
    public final double frequency;

    public ColorBlendFunction(double baseSeed, double backgroundSize, long frequency) {
        alpha = baseSeed;
        seed = frequency;
        this.frequency = backgroundSize;
    }

    @Override
    public Object computeColor(Object x, Object y) {

        int s = (int) x;
        int x1 = (int) y;

        double v = s;
        double v2 = x1;
        float low = NoiseSampler.sample(v * alpha, v2 * alpha, 0);
        float high = NoiseSampler.sample(v * frequency, v2 * frequency, seed);

        // white with an alpha that is zero unless the first sample exceeds 0.8 and the second is positive
        float mix = low <= 0.8f || high <= 0 ? 0 : ((float) Math.pow(4 * (low - 0.8f), 0.2f) * (float) Math.pow(high, 0.5f));

        if (mix < 0) mix = 0;
        return Color.argb((int) (255 * mix), 255, 255, 255);
    }
}
