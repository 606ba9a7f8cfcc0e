package app.core;

/**
 * Drives the state of an animated control (FabAnimatorListener): the state it moves to, and the
 * call that tells it an animation toward that state has ended.
 */
public interface CategoryController {
    Object getTarget();

    void onAnimationFinished(Object result);
}
