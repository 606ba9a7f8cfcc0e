package app.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A view that runs an endless animation and follows its lifecycle: the animation pauses with it,
 * resumes with it and is released when it is destroyed. Implementers name the three steps either
 * release/resume/pause or releaseAnimator/resumeAnimator/pauseAnimator; each name hands on to the
 * other.
 */
public interface AnimatedTarget extends DefaultLifecycleObserver {

    default void release() {
        releaseAnimator();
    }

    default void resume() {
        resumeAnimator();
    }

    default void pause() {
        pauseAnimator();
    }

    default void releaseAnimator() {
    }

    default void resumeAnimator() {
    }

    default void pauseAnimator() {
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        resume();
    }

    @Override
    default void onPause(LifecycleOwner owner) {
        pause();
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
        release();
    }
}
