package app.core;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

/** The velocity tracker of one axis; hands on to Compose's VelocityTracker1D. */
public final class AxisVelocityTracker {
    public final VelocityTracker1D tracker = new VelocityTracker1D();

    /** The velocity in pixels per second, limited to maximumVelocity either way. */
    public final float calculateVelocity(float maximumVelocity) {
        return tracker.calculateVelocity(maximumVelocity);
    }
}
