package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scroll controller that a home list's layout manager hands its scrolling to: it keeps the
 * list's scroll state and applies each delta through the layout manager's own scrolling.
 */
public class FontDialogHost {
    /** The RecyclerView scroll state last reported (SCROLL_STATE_IDLE at first). */
    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    /** Scrolls by delta through the layout manager and returns the distance that it scrolled. */
    public int handleScroll(int delta, RecyclerView.Recycler recycler, RecyclerView.State state, GridCallbacks layoutManager) {
        return layoutManager.scrollBy(delta, recycler, state);
    }
}
