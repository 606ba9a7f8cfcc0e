package app.core;

/** One animated float dimension; SplitDimensionAnimatableValue pairs two of them. */
public interface AnimatedFloatSource {

    KeyframeAnimationBase getSplitValue();

    boolean isStatic();
}
