package app.core;

import android.view.View;

/**
 * What a home tile's touches go to (the tile's gestures on the home screen and in the search
 * screen); the widget rows hand it their touches.
 */
public interface TileTouchListener extends View.OnTouchListener {
}
