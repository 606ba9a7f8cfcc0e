package app.core;

/** Animates a position through two separate animations, one per dimension. */
public final class SplitPathAnimation extends KeyframeAnimationBase {

    public final KeyframeAnimationBase xAnimation;
    public final KeyframeAnimationBase yAnimation;

    public SplitPathAnimation(KeyframeAnimationBase xAnimation, KeyframeAnimationBase yAnimation) {
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }
}
