/*
 * Each framework callback wraps its animation in a new OffsetAnimation and calls the matching
 * abstract hook, so subclasses see only OffsetAnimation. The framework calls them in order:
 * onPrepare, onStart, onProgress on each frame, then onEnd. captureStartY runs before any bounds
 * are known, so a subclass records its starting position there. A fresh wrapper is made on every
 * call, so wrappers from different calls are not the same object.
 */
package app.core;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A window-insets animation callback (AndroidX's WindowInsetsAnimationCompat.Callback) under the
 * names its subclasses override: captureStartY before the animation, applyOffset at its start,
 * dispatchProgress on each frame (with the running animations) and resetOffset at its end.
 */
public abstract class OffsetCallbackBase extends WindowInsetsAnimationCompat.Callback {

    /**
     * The mode goes straight to the AndroidX callback and decides whether child views also get the
     * animation.
     */
    public OffsetCallbackBase(int dispatchMode) {
        super(dispatchMode);
    }

    public abstract void captureStartY();

    public abstract WindowInsetsAnimationCompat.BoundsCompat applyOffset(OffsetAnimation animation,
            WindowInsetsAnimationCompat.BoundsCompat bounds);

    public abstract WindowInsetsCompat dispatchProgress(WindowInsetsCompat insets, List runningAnimations);

    public abstract void resetOffset(OffsetAnimation animation);

    @Override
    public void onPrepare(WindowInsetsAnimationCompat animation) {
        captureStartY();
    }

    @Override
    public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation,
            WindowInsetsAnimationCompat.BoundsCompat bounds) {
        return applyOffset(new OffsetAnimation(animation), bounds);
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        // The wrapped list has the framework's size and order.
        List<OffsetAnimation> running = new ArrayList<>(runningAnimations.size());
        for (WindowInsetsAnimationCompat animation : runningAnimations) {
            running.add(new OffsetAnimation(animation));
        }
        // Whatever insets dispatchProgress returns are what this callback hands back to the
        // framework.
        return dispatchProgress(insets, running);
    }

    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        resetOffset(new OffsetAnimation(animation));
    }
}
