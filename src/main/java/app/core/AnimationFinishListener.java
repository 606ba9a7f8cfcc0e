/*
 * Callback type, extending Callback3, that is called with the AnimationTarget whose animation
 * ended.
 */
package app.core;

public interface AnimationFinishListener extends Callback3 {

    void onAnimationFinished(AnimationTarget item);
}
