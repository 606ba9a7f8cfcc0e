package app.core;

import androidx.compose.animation.core.FloatSpringSpec;

/**
 * A spring for one float that settles once it is within visibilityThreshold of its target: Compose's
 * FloatSpringSpec with its default damping (no bounce) and stiffness (medium).
 */
public final class FloatSpring {
    public final FloatSpringSpec spec;

    public FloatSpring(float visibilityThreshold) {
        this.spec = new FloatSpringSpec(1f, 1500f, visibilityThreshold);
    }
}
