package app.core;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener of an animation on one view: told of the animator's start and end, and of each frame
 * of a keyframe animation; onUpdate answers whether the view needs more frames.
 */
public abstract class AnimationListener extends AnimatorListenerAdapter {
    public View view;

    public boolean onUpdate(float value, long time, View view, ValueResolver resolver) {
        return false;
    }
}
