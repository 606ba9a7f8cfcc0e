package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a home list layout manager offers the controller that it hands its scrolling to: its own
 * default scrolling, and the page that a paged grid shows.
 */
public interface GridCallbacks {
    /** Scrolls by delta the way the layout manager itself would, and returns the distance scrolled. */
    int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state);

    /** The controller moved to another page; layouts without pages ignore it. */
    default void onPageSelected(int page) {
    }
}
