package app.core;

import android.view.View;

/** A tile holder that a swipe can dismiss: the view that moves with the swipe and the tile's content. */
public interface SwipeableHolder {
    View getContainer();

    View getSwipeContainer();

    boolean isDismissible();

    boolean isSwipeEnabled();
}
