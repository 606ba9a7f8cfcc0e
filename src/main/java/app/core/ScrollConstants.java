package app.core;

import android.view.ViewConfiguration;

/**
 * Precomputed scroll friction and deceleration constants.
 */
public abstract class ScrollConstants {

    /** Deceleration friction coefficient from [ViewConfiguration.getScrollFriction]. */
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    /** Deceleration rate, log(0.78) / log(0.9). */
    public static final double decelerationRate = Math.log(0.78) / Math.log(0.9);

    /** Deceleration rate minus one. */
    public static final double decelerationOffset;

    static {

        // About 2.358 - 1.0 = 1.358, since log(0.78) ≈ -0.2485 and log(0.9) ≈ -0.1054.
        decelerationOffset = decelerationRate - 1.0;


    }

}
