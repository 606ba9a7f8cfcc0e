package app.core;

import android.view.animation.PathInterpolator;

/** The interpolator by which the themes list shrinks cards away from its centre (Interpolators.PREVIEW_SCALE). */
public final class ScaleInterpolator extends PathInterpolator {
    public ScaleInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        super(controlX1, controlY1, controlX2, controlY2);
    }
}
