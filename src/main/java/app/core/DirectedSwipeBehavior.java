package app.core;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Material's swipe-to-dismiss behaviour that also lets its swipe direction be read, as ProxyHolder's
 * accessibility dismissal reads it to pick the side the view slides off to.
 */
public class DirectedSwipeBehavior<V extends View> extends SwipeDismissBehavior<V> {

    /** The swipe direction last set; Material's behaviour starts at SWIPE_DIRECTION_ANY. */
    public int swipeDirection = SWIPE_DIRECTION_ANY;

    @Override
    public void setSwipeDirection(int direction) {
        super.setSwipeDirection(direction);
        swipeDirection = direction;
    }
}
