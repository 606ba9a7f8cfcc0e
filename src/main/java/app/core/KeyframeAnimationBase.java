package app.core;

/** Base of the animations that drive an animated value from its keyframes. */
public abstract class KeyframeAnimationBase {
}
