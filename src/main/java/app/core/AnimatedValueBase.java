package app.core;

import android.view.View;

import androidx.constraintlayout.core.motion.utils.SplineSet;

/** A value that a spline animates over a view: ConstraintLayout's SplineSet, with the attribute it writes. */
public abstract class AnimatedValueBase extends SplineSet {
    public abstract void setValueHolder(CurveKeyFrame holder);

    /** Writes the value at fraction (0..1) to view. */
    public abstract void applyValue(View view, float fraction);

    /** The spline's value at fraction. */
    public float computeValue(float fraction) {
        return get(fraction);
    }
}
