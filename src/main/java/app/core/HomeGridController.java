package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scroll controller that the home screen's paged grid (HomeTabletGridLayoutManager) hands its
 * scrolling and page changes to: the home list's controller, which also keeps the page shown.
 */
public class HomeGridController extends FontDialogHost {
    /** The page that the grid shows (0 first). */
    public int page;

    /** Scrolls the grid by delta through its layout manager's own scrolling. */
    public int scrollGrid(int delta, RecyclerView.Recycler recycler, RecyclerView.State state, GridCallbacks layoutManager) {
        return handleScroll(delta, recycler, state, layoutManager);
    }

    public void selectPage(int page) {
        this.page = page;
    }
}
