package app.core;

import android.view.animation.Interpolator;

/** An interpolator that also reports how far it has progressed. */
public abstract class ProgressInterpolator implements Interpolator {

    public abstract float getProgress();
}
