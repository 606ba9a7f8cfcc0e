package app.core;

/** The home activity's tile grid: the search screen focuses a row of it when search text is entered. */
public class TileGridController extends GridController {
    /** Whether the pinned items show in landscape too (RatePromptAction 1 follows the setting). */
    public boolean showLandscapePinnedItems;

    /** The grid's RecyclerView (the controller's one). */
    public androidx.recyclerview.widget.RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Lays the grid out again after showLandscapePinnedItems changed: the search bar's and pager's height follow its rows. */
    public void rebuildSearchAndPagerHeight() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }
}
