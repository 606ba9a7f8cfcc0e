/*
 * Pushes one animated float into a view: applyValue writes computeValue(fraction) into
 * valueBuffer[0] and passes that buffer with valueHolder to SplineUtils.applyFloats.
 */
package app.core;

import android.view.View;

public final class AnimatedFloatValue extends AnimatedValueBase {

    public CurveKeyFrame valueHolder;

    /**
     * Must hold at least one element before applyValue runs; only index 0 is written.
     */
    public float[] valueBuffer;

    @Override
    public final void setValueHolder(CurveKeyFrame interpolator) {
        this.valueHolder = interpolator;
    }

    @Override
    public final void applyValue(View view, float fraction) {
        float[] buffer = this.valueBuffer;
        buffer[0] = computeValue(fraction);
        SplineUtils.applyFloats(this.valueHolder, view, buffer);
    }
}
