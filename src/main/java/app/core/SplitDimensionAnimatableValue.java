/*
 * Pairs two float sources into one animated value: getSplitValue combines their split values into
 * a SplitPathAnimation, and isStatic holds only when both are static.
 */
package app.core;

import java.util.List;

public final class SplitDimensionAnimatableValue implements AnimatedValueSource {
    public final AnimatedFloatSource start;
    public final AnimatedFloatSource end;

    public SplitDimensionAnimatableValue(AnimatedFloatSource start, AnimatedFloatSource end) {
        this.start = start;
        this.end = end;
    }

    @Override public KeyframeAnimationBase getSplitValue() {
        return new SplitPathAnimation(start.getSplitValue(), end.getSplitValue());
    }

    @Override public boolean isStatic() {
        return start.isStatic() && end.isStatic();
    }

    /**
     * Keyframes stay in the two sources, so no combined list exists.
     */
    @Override public List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
