package app.core;

import java.util.List;

/** An animated value read from an animation file: its keyframes, or the animation that drives it. */
public interface AnimatedValueSource {

    KeyframeAnimationBase getSplitValue();

    boolean isStatic();

    List getKeyframes();
}
